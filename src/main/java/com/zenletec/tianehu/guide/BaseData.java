/*
 * An eagerly created singleton with no state; getInstance returns the same object every time.
 */
package com.zenletec.tianehu.guide;

public class BaseData {
	//初始单例。
    private static final BaseData INSTANCE = new BaseData();
    private BaseData() {
    }
    public static BaseData getInstance() {
        return INSTANCE;
    }
}
