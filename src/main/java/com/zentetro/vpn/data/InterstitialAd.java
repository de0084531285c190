/*
 * Interstitial settings: the minimum interval in milliseconds and an optional providers array.
 */
package com.zentetro.vpn.data;

import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IInterstitialAd;

public final class InterstitialAd implements IInterstitialAd {

    /**
     * BasicApplication reads this at startup and after each config load. When the whole
     * InterstitialAd is absent, it sends 0 instead.
     */
    private long minIntervalMillis;
    private IAdProvider[] providers;

    @Override
    public final long minIntervalMillis() {
        return this.minIntervalMillis;
    }

    @Override
    @Nullable
    public final IAdProvider[] providers() {
        return this.providers;
    }

    public final void minIntervalMillis(final long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }

    public final void providers(@Nullable final IAdProvider[] providers) {
        this.providers = providers;
    }
}
