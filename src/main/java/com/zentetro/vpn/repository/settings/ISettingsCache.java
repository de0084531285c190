/*
 * Contract for reading and writing a stored SettingsEntity snapshot.
 */
package com.zentetro.vpn.repository.settings;

import android.support.annotation.NonNull;

public interface ISettingsCache {

    @NonNull
    SettingsEntity settings();

    void settings(@NonNull SettingsEntity settings);
}
