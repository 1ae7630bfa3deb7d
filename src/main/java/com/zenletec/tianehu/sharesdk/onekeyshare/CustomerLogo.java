/*
 * Plain data holder for one extra share-menu entry: a label, a click listener, and separate
 * bitmaps for the enabled and disabled states.
 */
package com.zenletec.tianehu.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {

    public String label;
    public View.OnClickListener listener;
	public Bitmap enableLogo;
	public Bitmap disableLogo;
}
