/*
 * Fourth guide page: passes page 4, so the inherited view shows guide_bitmapArr[3].
 */
package com.zenletec.tianehu.guide;

/** 向导页面，显示 guide_p4_bg。 */
public class Guide_Frag4 extends Guide_Frag2 {

	public Guide_Frag4() {
		super(4);
	}

	public static Guide_Frag4 newInstance(String content) {
		return new Guide_Frag4();
	}
}
