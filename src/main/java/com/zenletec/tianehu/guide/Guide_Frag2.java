/*
 * Guide page fragment that inflates guide_page and shows one drawable preloaded in FTApplication's
 * guide_bitmapArr. The page number given by subclasses picks the slot, so page N shows index N-1.
 */
package com.zenletec.tianehu.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenletec.tianehu.FTApplication;
import com.zenletec.tianehu.R;

/**
 * 向导页面，显示 guide_p2_bg；Guide_Frag3 至 Guide_Frag5 继承它，只换图片。
 */
public class Guide_Frag2 extends Fragment {

	/** guide_pN_bg 中的 N。 */
	private final int page;

	/**
	 * The public no-argument constructor fixes the page at 2, so this fragment shows
	 * guide_bitmapArr[1].
	 */
	public Guide_Frag2() {
		this(2);
	}

	/**
	 * Subclasses pass their page number, which must run from 1 to the array length or the lookup
	 * in onCreateView goes out of bounds.
	 */
	protected Guide_Frag2(int page) {
		this.page = page;
	}

	public static Guide_Frag2 newInstance(String content) {
		return new Guide_Frag2();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.guide_page, container, false);
		// The cast fails unless the app runs under FTApplication.
		FTApplication app = (FTApplication) getActivity().getApplication();
		((ImageView) view.findViewById(R.id.guide_img)).setImageDrawable(app.guide_bitmapArr[page - 1]);
		return view;
	}
}
