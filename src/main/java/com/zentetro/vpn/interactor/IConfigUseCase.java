/*
 * Contract for the current configuration, its ads and events, and for loading a fresh
 * configuration; config() is declared non-null, while the ad and event getters may return null.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.IBannerAd;
import com.zentetro.vpn.model.IConfig;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IInterstitialAd;

public interface IConfigUseCase {

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    @NonNull
    IConfig config();

    @Nullable
    IBannerAd bannerAd();

    @Nullable
    IInterstitialAd interstitialAd();

    @Nullable
    IEvent[] events();

    void loadConfig();

    /**
     * Receives one callback for each loadConfig request that reaches the repository; throttled
     * calls produce none.
     */
    interface Listener {

        void onConfigSuccess(@NonNull IConfig config);

        void onConfigError(@NonNull Throwable throwable);

    }

}
