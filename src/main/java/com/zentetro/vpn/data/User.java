/*
 * Mutable user record: VPN type, optional credentials and a traffic object. BasicApplication reads
 * the type at startup to report it to the event use case, and after a config load to choose which
 * location list applies.
 */
package com.zentetro.vpn.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.ITraffic;
import com.zentetro.vpn.model.IUser;
import com.zentetro.vpn.model.VpnType;

public final class User implements IUser {

    private VpnType type;
    private String username;
    private String password;
    private ITraffic traffic;

    @Override
    @NonNull
    public final VpnType type() {
        return this.type;
    }

    /**
     * Username and password are nullable, so callers must handle a user with no credentials.
     */
    @Override
    @Nullable
    public final String username() {
        return this.username;
    }

    @Override
    @Nullable
    public final String password() {
        return this.password;
    }

    @Override
    @NonNull
    public final ITraffic traffic() {
        return this.traffic;
    }

    public final void type(final VpnType type) {
        this.type = type;
    }

    public final void username(final String username) {
        this.username = username;
    }

    public final void password(final String password) {
        this.password = password;
    }

    public final void traffic(final ITraffic traffic) {
        this.traffic = traffic;
    }
}
