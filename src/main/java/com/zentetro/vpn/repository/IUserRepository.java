/*
 * Contract for fetching a UserEntity from a user service URL, optionally for one username.
 * RequestParams supplies the application name, system and device id that go into the request.
 */
package com.zentetro.vpn.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.entity.UserEntity;

public interface IUserRepository {

    void user(@NonNull String userServiceUrl, @Nullable String username,
              @NonNull ResponseCallback<UserEntity> callback);

    interface RequestParams {

        @NonNull
        String applicationName();

        @NonNull
        String system();

        @NonNull
        String deviceId();
    }
}
