/*
 * Lets a page indicator ask an adapter for its page count and each page's icon resource.
 */
package com.zenletec.tianehu.guide;

public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();
}
