/*
 * Contract for fetching the current settings and saving an updated settings entity.
 */
package com.zentetro.vpn.repository.settings;

import android.support.annotation.NonNull;

public interface ISettingsRepository {

    @NonNull
    SettingsEntity settings();

    void update(@NonNull SettingsEntity settings);
}
