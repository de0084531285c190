/*
 * Passes reads and updates straight through to an ISettingsCache and adds no logic of its own.
 * Storage details and default values are decided entirely by the cache.
 */
package com.zentetro.vpn.repository.settings;

import android.support.annotation.NonNull;

public final class SettingsRepository implements ISettingsRepository {

    private final ISettingsCache cache;

    public SettingsRepository(@NonNull final ISettingsCache cache) {
        this.cache = cache;
    }

    @Override
    @NonNull
    public SettingsEntity settings() {
        return cache.settings();
    }

    @Override
    public void update(@NonNull final SettingsEntity settings) {
        cache.settings(settings);
    }
}
