/*
 * Contract for fetching a ConfigEntity from a domain, with the answer delivered through a
 * ResponseCallback.
 */
package com.zentetro.vpn.repository;

import android.support.annotation.NonNull;

import com.zentetro.vpn.data.entity.ConfigEntity;

public interface IConfigRepository {

    void config(@NonNull String domain, @NonNull ResponseCallback<ConfigEntity> callback);
}
