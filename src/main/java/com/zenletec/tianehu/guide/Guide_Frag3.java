/*
 * Third guide page: passes page 3, so the inherited view shows guide_bitmapArr[2].
 */
package com.zenletec.tianehu.guide;

/** 向导页面，显示 guide_p3_bg。 */
public class Guide_Frag3 extends Guide_Frag2 {

	public Guide_Frag3() {
		super(3);
	}

	public static Guide_Frag3 newInstance(String content) {
		return new Guide_Frag3();
	}
}
