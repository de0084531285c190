/*
 * Stores settings in a private SharedPreferences file named after the package plus "_settings",
 * and falls back to an ISettings default for each missing key. Each read builds a new
 * SettingsEntity, and each write stores the two boolean flags and the protocol's enum name. The
 * version string is computed once in the constructor from the installed package info and is
 * attached to every read. It is never written to preferences.
 */
package com.zentetro.vpn.repository.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.zentetro.vpn.model.Protocol;
import com.zentetro.vpn.model.settings.ISettings;

import java.util.Locale;

public final class SettingsCache implements ISettingsCache {

    private static final String CONNECT_ON_BOOT = "connect-on-boot";
    private static final String ONE_CLICK_CONNECT = "one-click-connect";
    private static final String PROTOCOL = "protocol";

    private final SharedPreferences preferences;
    private final ISettings defaultSettings;
    private final String version;

    public SettingsCache(@NonNull final Context context, @NonNull final ISettings defaultSettings) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_settings", Context.MODE_PRIVATE);
        this.defaultSettings = defaultSettings;
        // Resolved once here, so reads never query the package manager.
        this.version = version(context, defaultSettings.version());
    }

    @Override
    @NonNull
    public SettingsEntity settings() {
        final SettingsEntity settings = new SettingsEntity();
        settings.setOneClickConnect(preferences.getBoolean(ONE_CLICK_CONNECT, defaultSettings.oneClickConnect()));
        settings.setConnectOnBoot(preferences.getBoolean(CONNECT_ON_BOOT, defaultSettings.connectOnBoot()));
        // If the stored name matches no Protocol constant, valueOf throws. The bad key is then
        // removed, so later reads take the default directly instead of failing again.
        try {
            settings.setProtocol(Protocol.valueOf(preferences.getString(PROTOCOL, defaultSettings.protocol().name())));
        } catch (IllegalArgumentException e) {
            preferences.edit().remove(PROTOCOL).apply();
            settings.setProtocol(defaultSettings.protocol());
        }
        settings.setVersion(version);
        return settings;
    }

    @Override
    public void settings(@NonNull final SettingsEntity settings) {
        // The version is not written. It is rebuilt from package info on every read.
        preferences.edit()
                .putBoolean(ONE_CLICK_CONNECT, settings.isOneClickConnect())
                .putBoolean(CONNECT_ON_BOOT, settings.isConnectOnBoot())
                .putString(PROTOCOL, settings.getProtocol().name())
                .apply();
    }

    @NonNull
    private String version(@NonNull final Context context, @NonNull String defaultValue) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            defaultValue = String.format(Locale.getDefault(), ISettings.FORMAT_VERSION, packageInfo.versionName, packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
