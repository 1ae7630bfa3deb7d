package com.zenletec.tianehu;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Generated; the value must match the permission name declared for JPush messages.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.zenletec.tianehu.permission.JPUSH_MESSAGE";
    }
}
