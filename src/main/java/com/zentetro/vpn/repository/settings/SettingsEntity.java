/*
 * Mutable holder for settings values passed between the cache, the repository and callers.
 */
package com.zentetro.vpn.repository.settings;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.Protocol;

public final class SettingsEntity {

    private boolean oneClickConnect;
    private boolean connectOnBoot;
    /**
     * Null until set. The cache calls name() on it when saving, so it must be set before an
     * update.
     */
    private Protocol protocol;
    /**
     * Filled from package info on each read. The cache never persists it, so a value set here is
     * not saved.
     */
    private String version;

    public boolean isOneClickConnect() {
        return oneClickConnect;
    }

    public void setOneClickConnect(boolean oneClickConnect) {
        this.oneClickConnect = oneClickConnect;
    }

    public boolean isConnectOnBoot() {
        return connectOnBoot;
    }

    public void setConnectOnBoot(boolean connectOnBoot) {
        this.connectOnBoot = connectOnBoot;
    }

    @NonNull
    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(@NonNull Protocol protocol) {
        this.protocol = protocol;
    }

    @NonNull
    public String getVersion() {
        return version;
    }

    public void setVersion(@NonNull String version) {
        this.version = version;
    }
}
