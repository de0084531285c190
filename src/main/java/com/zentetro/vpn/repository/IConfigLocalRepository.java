/*
 * Contract for a locally kept ConfigEntity that is never null on read, plus the time of its last
 * load in milliseconds.
 */
package com.zentetro.vpn.repository;

import android.support.annotation.NonNull;

import com.zentetro.vpn.data.entity.ConfigEntity;

public interface IConfigLocalRepository {

    @NonNull
    ConfigEntity config();

    void config(@NonNull ConfigEntity config);

    long lastLoadTimeMillis();

    void lastLoadTimeMillis(long lastLoadTimeMillis);
}
