/*
 * Declares access to the current user. The user is loaded from a user service URL, premium
 * credentials are kept separately, and listeners are told of load success, load failure and VPN
 * type changes.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IUser;
import com.zentetro.vpn.model.VpnType;

public interface IUserUseCase {
    @NonNull
    IUser user();

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    void loadUser(@NonNull String userServiceUrl);

    /**
     * The username may be null, which loads the user without one.
     */
    void loadUser(@NonNull String userServiceUrl, @Nullable String username);

    void premiumAccount(@NonNull String username, @NonNull String password);

    @Nullable
    String premiumUsername();

    void premiumUsername(@Nullable String username);

    @Nullable
    String premiumPassword();

    void premiumPassword(@Nullable String password);

    interface Listener {
        void onUserSuccess();

        void onUserError(@NonNull Throwable throwable);

        void onVpnTypeChanged(@NonNull VpnType vpnType);
    }
}
