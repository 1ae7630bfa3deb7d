/*
 * Third tab page: inherits the home page's WebView and loads URL_PAGE3_RESO.
 */
package com.zenletec.tianehu.view;

import com.zenletec.tianehu.constant.ConstData;

public class FT_Page3_Reso extends FT_Page1_Home {

	@Override
	protected String getUrl() {
		return ConstData.FTURL.URL_PAGE3_RESO;
	}
}
