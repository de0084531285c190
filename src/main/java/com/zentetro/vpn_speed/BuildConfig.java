package com.zentetro.vpn_speed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.zentetro.vpnmaster";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "VPN_MASTER";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.0";
}
