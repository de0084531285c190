/*
 * Pairs a minimum interval in milliseconds with interstitial providers that may be null.
 */
package com.zentetro.vpn.model;

import android.support.annotation.Nullable;

public interface IInterstitialAd {

    long minIntervalMillis();

    @Nullable
    IAdProvider[] providers();
}
