/*
 * Builds the settings stack in three layers: a SettingsCache over the Context and the
 * constructor's default ISettings, a SettingsRepository over that cache, and a Settings object
 * over the repository, returned as SettingsDelegate. Each provider needs the one before it, so the
 * cache is resolved first.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.interactor.Settings;
import com.zentetro.vpn.model.settings.ISettings;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.repository.settings.ISettingsCache;
import com.zentetro.vpn.repository.settings.ISettingsRepository;
import com.zentetro.vpn.repository.settings.SettingsCache;
import com.zentetro.vpn.repository.settings.SettingsRepository;

import dagger.Provides;

@dagger.Module
public final class SettingsModule {

    /**
     * Passed into every SettingsCache this module creates.
     */
    private final ISettings defaultSettings;

    public SettingsModule(@NonNull ISettings defaultSettings) {
        this.defaultSettings = defaultSettings;
    }

    @PerApp
    @Provides
    ISettingsCache provideSettingsCache(Context context) {
        return new SettingsCache(context, defaultSettings);
    }

    @PerApp
    @Provides
    ISettingsRepository provideSettingsRepository(ISettingsCache cache) {
        return new SettingsRepository(cache);
    }

    @PerApp
    @Provides
    SettingsDelegate provideSettingsDelegate(@NonNull ISettingsRepository repository) {
        return new Settings(repository);
    }
}
