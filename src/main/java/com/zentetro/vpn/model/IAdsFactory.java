/*
 * Declares banner creation and removal, and interstitial preloading and display. Each takes one ad
 * provider or an array of them, and banner creation may return null.
 */
package com.zentetro.vpn.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public interface IAdsFactory {

    @Nullable
    View createBanner(@NonNull IAdProvider provider);

    @Nullable
    View createBanner(@NonNull IAdProvider[] providers);

    void destroyBanner(@NonNull View banner);

    void preloadInterstitial(@NonNull IAdProvider[] providers);

    void showInterstitial(@NonNull IAdProvider provider);

    void showInterstitial(@NonNull IAdProvider[] providers);
}
