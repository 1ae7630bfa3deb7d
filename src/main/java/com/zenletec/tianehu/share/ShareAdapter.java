/*
 * Adapter for the share grid: each position yields a text item labelled with the platform name,
 * with that platform's icon drawn above the text.
 */
package com.zenletec.tianehu.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenletec.tianehu.R;

/**
 * 分享平台列表，顺序即 SharePopupWindow 中的位置：微信、朋友圈、短信。
 */
public class ShareAdapter extends BaseAdapter {

	/**
	 * ICONS and NAMES are parallel arrays, so an entry added to one needs its partner at the same
	 * index in the other.
	 */
	private static final int[] ICONS = { R.drawable.share_wechat, R.drawable.share_moments,
			R.drawable.share_sms };
	private static final String[] NAMES = { "微信", "朋友圈", "短信" };

	private Context context;

	public ShareAdapter(Context cx) {
		context = cx;
	}

	@Override
	public int getCount() {
		return NAMES.length;
	}

	@Override
	public Object getItem(int position) {
		return NAMES[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is, and the cast assumes share_item's root is a
		// TextView.
		TextView item = (TextView) convertView;
		if (item == null) {
			item = (TextView) LayoutInflater.from(context).inflate(R.layout.share_item, parent, false);
		}
		item.setText(NAMES[position]);
		// The arguments are left, top, right and bottom, so the icon goes above the label.
		item.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
		return item;
	}
}
