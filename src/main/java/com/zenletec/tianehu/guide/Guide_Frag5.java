/*
 * Last guide page: reuses the parent's image view for page 5 and reveals the enter button.
 * Clicking it stores the first-launch flag, starts the tab screen and closes the guide.
 */
package com.zenletec.tianehu.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.zenletec.tianehu.R;
import com.zenletec.tianehu.constant.ConstData;
import com.zenletec.tianehu.util.DBHelper;
import com.zenletec.tianehu.view.FrameTabAct;

/** 最后一个向导页面，显示 guide_p5_bg，进入按钮记下已运行并打开主界面。 */
public class Guide_Frag5 extends Guide_Frag2 {

	public Guide_Frag5() {
		super(5);
	}

	public static Guide_Frag5 newInstance(String content) {
		return new Guide_Frag5();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The parent inflates guide_page, which must also hold guide_enter, or the next lookup
		// returns null.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		View enter = view.findViewById(R.id.guide_enter);
		// Only this page makes the button visible.
		enter.setVisibility(View.VISIBLE);
		enter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// GuideTest shows that once "1" is stored under this key, the splash opens the
				// tabs instead of the guide.
				DBHelper.commitTable(getActivity(), ConstData.DB_KEY_FIRST_LAUNCHE, "1");
				startActivity(new Intent(getActivity(), FrameTabAct.class));
				// Finishing the guide keeps it off the back stack, so back from the tabs does not
				// return here.
				getActivity().finish();
			}
		});
		return view;
	}
}
