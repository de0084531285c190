/*
 * Contract for local storage of a UserEntity that is never null on read, and of premium
 * credentials that may be null. Each item is read and written through a same-name pair of methods.
 */
package com.zentetro.vpn.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.entity.UserEntity;

public interface IUserLocalRepository {

    @NonNull
    UserEntity user();

    void user(@NonNull UserEntity user);

    @Nullable
    String premiumUsername();

    void premiumUsername(@Nullable String username);

    @Nullable
    String premiumPassword();

    void premiumPassword(@Nullable String password);
}
