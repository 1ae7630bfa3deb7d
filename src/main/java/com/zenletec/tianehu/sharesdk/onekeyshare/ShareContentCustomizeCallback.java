/*
 * Callback contract that hands an implementer a Platform together with the ShareParams object
 * prepared for it.
 */
package com.zenletec.tianehu.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
