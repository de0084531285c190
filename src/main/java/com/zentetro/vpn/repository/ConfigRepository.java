package com.zentetro.vpn.repository;

import android.support.annotation.NonNull;

import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.data.entity.ConfigEntity;
import com.google.gson.Gson;

/**
 * The config from a config domain: GET {domain}/config, encrypted JSON with the fields of ConfigEntity
 */
public final class ConfigRepository extends HttpRepository implements IConfigRepository {

    private final Gson gson = ConfigLocalRepository.createGson();

    public ConfigRepository(@NonNull ICrypt crypt) {
        super(crypt);
    }

    @Override
    public void config(@NonNull String domain, @NonNull ResponseCallback<ConfigEntity> callback) {
        load(domain + "/config", gson, ConfigEntity.class, callback);
    }
}
