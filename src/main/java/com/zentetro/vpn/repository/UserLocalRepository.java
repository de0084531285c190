/*
 * Keeps the user and the premium credentials in a private SharedPreferences file named after the
 * package with a _user suffix. The UserEntity is stored as Gson JSON under one key, while the
 * premium username and password are plain strings under their own keys. Writes use apply(), so
 * they show in memory at once and reach the disk in the background.
 */
package com.zentetro.vpn.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.entity.UserEntity;
import com.google.gson.Gson;

public final class UserLocalRepository implements IUserLocalRepository {

    private static final String KEY_USER = "user";
    private static final String KEY_PREMIUM_USERNAME = "premium-username";
    private static final String KEY_PREMIUM_PASSWORD = "premium-password";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public UserLocalRepository(@NonNull Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_user", Context.MODE_PRIVATE);
    }

    @Override
    @NonNull
    public UserEntity user() {
        UserEntity user = null;
        try {
            // A missing key gives a null string, which Gson turns into null. Corrupt JSON throws
            // and is only logged here. Both cases fall back to an empty UserEntity below, which
            // keeps the non-null contract.
            user = gson.fromJson(preferences.getString(KEY_USER, null), UserEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user != null ? user : new UserEntity();
    }

    @Override
    public void user(@NonNull UserEntity user) {
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply();
    }

    @Override
    @Nullable
    public String premiumUsername() {
        return preferences.getString(KEY_PREMIUM_USERNAME, null);
    }

    @Override
    public void premiumUsername(@Nullable String username) {
        // Storing null removes the key, so premiumUsername() then returns null again; the same
        // holds for the password below.
        preferences.edit().putString(KEY_PREMIUM_USERNAME, username).apply();
    }

    @Override
    @Nullable
    public String premiumPassword() {
        return preferences.getString(KEY_PREMIUM_PASSWORD, null);
    }

    @Override
    public void premiumPassword(@Nullable String password) {
        preferences.edit().putString(KEY_PREMIUM_PASSWORD, password).apply();
    }
}
