/*
 * Supplies the four guide pages to a ViewPager and an icon per page to an indicator. The
 * constructor creates one fragment for each page, and getItem hands back those same instances. A
 * page's fragment is rebuilt only when its field is null.
 */
package com.zenletec.tianehu.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenletec.tianehu.R;

/** 向导页面的主控类。*/
class TestFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
	/** 各向导页面的编号。 */
	protected static final int[] CONTENT = new int[] { 2, 3, 4, 5 };
	/** 页面提示图标。 */
	protected static final int[] ICONS = new int[] {R.drawable.guide_perm_group_dot,R.drawable.guide_perm_group_dot,R.drawable.guide_perm_group_dot,R.drawable.guide_perm_group_dot,};

	/**
	 * Only CONTENT's length is read, so the count starts at 4.
	 */
	private int mCount = CONTENT.length;//页面总数
	Guide_Frag2 frage2=null;
	Guide_Frag3 frage3=null;
	Guide_Frag4 frage4=null;
	Guide_Frag5 frage5=null;
	public TestFragmentAdapter(FragmentManager fm) {
		super(fm);
		frage2=Guide_Frag2.newInstance("Guide_Frag2");
		frage3=Guide_Frag3.newInstance("Guide_Frag3");
		frage4=Guide_Frag4.newInstance("Guide_Frag4");
		frage5=Guide_Frag5.newInstance("Guide_Frag5");
	}
	@Override
	public Fragment getItem(int position) {
		return selectSubView(position);
	}

	//加载不同的页面。
	private Fragment selectSubView(int position)
	{
		Fragment frage=null;
		// Positions 0 to 3 map to Guide_Frag2 through Guide_Frag5; any other position has no case
		// and returns null.
		switch(position)
		{
			case 0:
				if(frage2==null)
				{
					frage2=Guide_Frag2.newInstance("Guide_Frag2");
				}
				frage=frage2;
				break;
			case 1:
				if(frage3==null)
				{
					frage3=Guide_Frag3.newInstance("Guide_Frag3");
				}
				frage=frage3;
				break;
			case 2:
				if(frage4==null)
				{
					frage4=Guide_Frag4.newInstance("Guide_Frag4");
				}
				frage=frage4;
				break;
			case 3:
				if(frage5==null)
				{
					frage5=Guide_Frag5.newInstance("Guide_Frag5");
				}
				frage=frage5;
				break;
		}
		return frage;
	}

	@Override
	public int getCount() {
		return mCount;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return null;
	}

	@Override
	public int getIconResId(int index) {
		// The modulo wraps indices past the end of the icon array, e.g. index 5 gives 5 % 4 = 1.
		return ICONS[index % ICONS.length];
	}

	public void setCount(int count) {
		// Counts outside 1 to 10 are ignored; an accepted count takes effect once
		// notifyDataSetChanged makes the pager call getCount again.
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}
}
