/*
 * Builds the VPN client from caller-supplied ClientParams plus six injected collaborators, and
 * exposes that same client a second time as a VpnPrepareListener when it implements that
 * interface.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.interactor.OpenVpnClient;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.client.ClientParams;
import com.zentetro.vpn.model.client.VpnPrepareListener;
import com.zentetro.vpn.model.settings.SettingsDelegate;

import dagger.Provides;

@dagger.Module
public final class ClientModule {

    /**
     * Fixed at module construction and passed unchanged into every OpenVpnClient this module
     * builds.
     */
    private final ClientParams params;

    public ClientModule(@NonNull ClientParams params) {
        this.params = params;
    }

    @PerApp
    @Provides
    ClientDelegate provideVpnClient(Context context, IEventManager eventManager, IApplicationUseCase applicationUseCase,
                                    IConfigUseCase configUseCase, IUserUseCase userUseCase,
                                    SettingsDelegate settingsDelegate) {
        return new OpenVpnClient(params, context, eventManager, applicationUseCase,
                configUseCase, userUseCase, settingsDelegate);
    }

    @PerApp
    @Provides
    VpnPrepareListener provideVpnPrepareListener(@NonNull ClientDelegate delegate) {
        // Casts instead of constructing anew, so the listener and the ClientDelegate are one
        // object. If the delegate does not implement VpnPrepareListener, this returns null, which
        // ClientModule_ProvideVpnPrepareListenerFactory turns into a NullPointerException.
        return delegate instanceof VpnPrepareListener ? (VpnPrepareListener) delegate : null;
    }
}
