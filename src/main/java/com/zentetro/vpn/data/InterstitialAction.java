/*
 * An action carrying interstitial settings, a force flag and optional providers, which hands
 * itself to an IEventManager when run.
 */
package com.zentetro.vpn.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.IInterstitialAction;

public final class InterstitialAction implements IInterstitialAction {

    private boolean showForce;
    private IAdProvider[] providers;

    @Override
    public final boolean showForce() {
        return this.showForce;
    }

    @Override
    @Nullable
    public final IAdProvider[] providers() {
        return this.providers;
    }

    /**
     * Double dispatch: the manager receives this object typed as an interstitial action, so it can
     * read showForce and providers without casting.
     */
    @Override
    public final void onAction(@NonNull final IEventManager manager) {
        manager.onInterstitialAction(this);
    }

    public final void showForce(final boolean showForce) {
        this.showForce = showForce;
    }

    public final void providers(final IAdProvider[] providers) {
        this.providers = providers;
    }
}
