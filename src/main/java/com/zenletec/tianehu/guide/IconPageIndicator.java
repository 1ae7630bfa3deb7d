/*
 * Row of page icons kept in step with a ViewPager. setViewPager makes the indicator the pager's
 * page-change listener and builds one ImageView per adapter page. Each selection then marks only
 * the matching icon as selected. Callers that also want page events register through
 * setOnPageChangeListener, because the pager's own listener slot is taken. Every event is passed
 * on to that listener.
 */
package com.zenletec.tianehu.guide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One icon per page from the adapter's getIconResId; the current page's icon is selected.
 */
public class IconPageIndicator extends LinearLayout implements PageIndicator {

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mSelectedIndex;

	public IconPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// Replaces any listener set on the pager before.
		view.setOnPageChangeListener(this);
		// Must come after the pager has an adapter, because notifyDataSetChanged reads it and
		// casts it to IconPagerAdapter.
		notifyDataSetChanged();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		mSelectedIndex = item;
		// Also moves the pager, so one call selects both the page and its icon.
		mViewPager.setCurrentItem(item);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == item);
		}
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		removeAllViews();
		IconPagerAdapter adapter = (IconPagerAdapter) mViewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			ImageView icon = new ImageView(getContext());
			icon.setImageResource(adapter.getIconResId(i));
			icon.setPadding(6, 0, 6, 0);
			addView(icon);
		}
		// Clamps the old selection to the new last page. For example, index 5 with 4 pages selects
		// 3.
		setCurrentItem(Math.min(mSelectedIndex, adapter.getCount() - 1));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the icons in step when the user swipes, then passes the event on.
		setCurrentItem(position);
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
