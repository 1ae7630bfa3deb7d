/*
 * Holds two fixed strings, a key and an interface base address, set once in the constructor and
 * returned unchanged by the two getters.
 */
package com.zenletec.tianehu.util;

public class SecretJNI {

    private final String secretKey;
    private final String interfStr;

    public SecretJNI(){
        secretKey = "YOUR_SECRET_KEY";
        interfStr = "http://203.0.113.10:8080/phoneweb/";
    }

	public String getSecretKey() {
        return secretKey;
    }

    public String getInterface(){
        return interfStr;
    }
}
