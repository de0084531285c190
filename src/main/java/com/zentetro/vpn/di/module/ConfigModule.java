/*
 * Supplies the config layer: an IConfigRepository built on the injected ICrypt, an
 * IConfigLocalRepository built on the Context, and an IConfigUseCase that combines both. The use
 * case also gets three defaults that are fixed when the module is constructed. Because the use
 * case depends on the two repositories, both must be resolvable before it can be built.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.data.BannerAd;
import com.zentetro.vpn.data.Config;
import com.zentetro.vpn.data.InterstitialAd;
import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.interactor.ConfigUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.repository.ConfigLocalRepository;
import com.zentetro.vpn.repository.ConfigRepository;
import com.zentetro.vpn.repository.IConfigLocalRepository;
import com.zentetro.vpn.repository.IConfigRepository;

import dagger.Provides;

@dagger.Module
public final class ConfigModule {

    /**
     * Held for the module's lifetime and passed, with the two ad defaults, into every
     * ConfigUseCase this module creates.
     */
    private final Config defaultConfig;
    private final BannerAd defaultBannerAd;
    private final InterstitialAd defaultInterstitialAd;

    public ConfigModule(@NonNull Config defaultConfig, @NonNull BannerAd defaultBannerAd, @NonNull InterstitialAd defaultInterstitialAd) {
        this.defaultConfig = defaultConfig;
        this.defaultBannerAd = defaultBannerAd;
        this.defaultInterstitialAd = defaultInterstitialAd;
    }

    @PerApp
    @Provides
    IConfigRepository provideConfigRepository(ICrypt crypt) {
        return new ConfigRepository(crypt);
    }

    @PerApp
    @Provides
    IConfigLocalRepository provideLocalConfigRepository(Context ctx) {
        return new ConfigLocalRepository(ctx);
    }

    @PerApp
    @Provides
    IConfigUseCase provideConfigUseCase(IConfigRepository repository, IConfigLocalRepository localRepository) {
        return new ConfigUseCase(repository, localRepository, defaultConfig,
                defaultBannerAd, defaultInterstitialAd);
    }
}
