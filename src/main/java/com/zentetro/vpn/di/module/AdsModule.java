/*
 * Hands a caller-supplied IAdsFactory to the dependency graph: the constructor stores it, and
 * provideAdsFactory returns that same instance on every request.
 */
package com.zentetro.vpn.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.model.IAdsFactory;

import dagger.Provides;

@dagger.Module
public final class AdsModule {

    private final IAdsFactory adsFactory;

    public AdsModule(@NonNull IAdsFactory adsFactory) {
        this.adsFactory = adsFactory;
    }

    @PerApp
    @Provides
    IAdsFactory provideAdsFactory() {
        return adsFactory;
    }
}
