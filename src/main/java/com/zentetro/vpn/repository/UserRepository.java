/*
 * Requests the user from a user service and reports the result through a callback. user() builds a
 * GET URL under /user with application, system and device query parameters and an optional
 * username. It then hands the URL to the inherited load, which fetches the answer off the main
 * thread, decrypts it and parses it with Gson.
 */
package com.zentetro.vpn.repository;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.data.entity.UserEntity;
import com.google.gson.Gson;

/**
 * The user from the user service: GET {url}/user?application=&system=&device=[&username=],
 * encrypted JSON with type, username, password and traffic (used, limit)
 */
public final class UserRepository extends HttpRepository implements IUserRepository {

    private final RequestParams params;
    private final Gson gson = new Gson();

    public UserRepository(@NonNull RequestParams params, @NonNull ICrypt crypt) {
        super(crypt);
        this.params = params;
    }

    @Override
    public void user(@NonNull String userServiceUrl, @Nullable String username,
                     @NonNull ResponseCallback<UserEntity> callback) {
        // appendQueryParameter percent-encodes each value, so a device id that contains & or
        // spaces stays one parameter.
        final Uri.Builder builder = Uri.parse(userServiceUrl + "/user").buildUpon()
                .appendQueryParameter("application", params.applicationName())
                .appendQueryParameter("system", params.system())
                .appendQueryParameter("device", params.deviceId());
        // The username parameter is left out entirely for null; an empty string is still sent as
        // an empty value.
        if (username != null) {
            builder.appendQueryParameter("username", username);
        }
        load(builder.build().toString(), gson, UserEntity.class, callback);
    }
}
