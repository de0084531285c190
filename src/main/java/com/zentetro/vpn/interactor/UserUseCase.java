/*
 * Holds the current user. At startup it is built from the locally stored entity, with empty fields
 * filled from a default user, and it is replaced whenever a load from the user service succeeds.
 * Listeners hear success or error for every load. They also hear a VPN type change when a loaded
 * type differs from the previous one, and on every call to premiumAccount. Premium credentials are
 * stored separately and override what the service returns for a premium user.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zentetro.vpn.data.Traffic;
import com.zentetro.vpn.data.User;
import com.zentetro.vpn.data.entity.UserEntity;
import com.zentetro.vpn.data.mapper.DataMapper;
import com.zentetro.vpn.data.mapper.TrafficDataMapper;
import com.zentetro.vpn.data.mapper.UserDataMapper;
import com.zentetro.vpn.model.IUser;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.repository.IUserLocalRepository;
import com.zentetro.vpn.repository.IUserRepository;
import com.zentetro.vpn.repository.ResponseCallback;

import java.util.LinkedHashSet;
import java.util.Set;

public final class UserUseCase implements IUserUseCase {
    private final IUserRepository repository;
    private final IUserLocalRepository localRepository;
    /**
     * Maps in both directions: an entity becomes a User on load, and the User becomes an entity
     * again when a premium account is saved.
     */
    private final DataMapper dataMapper = new DataMapper.Builder()
            .registerMapper(User.class, new UserDataMapper())
            .registerMapper(Traffic.class, new TrafficDataMapper())
            .create();
    private final Set<Listener> listeners = new LinkedHashSet<>();
    /**
     * Replaced by a new object on each successful load, so a reference obtained earlier from
     * user() keeps the old values.
     */
    private User user;

    public UserUseCase(@NonNull IUserRepository repository,
                       @NonNull IUserLocalRepository localRepository,
                       @NonNull IUser defaultUser) {
        this.repository = repository;
        this.localRepository = localRepository;
        this.user = dataMapper.toData(merge(localRepository.user(), defaultUser), User.class);
    }

    @Override
    public void addListener(@NonNull Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        this.listeners.remove(listener);
    }

    @Override
    @NonNull
    public IUser user() {
        return user;
    }

    @Override
    public void loadUser(@NonNull String userServiceUrl) {
        // Free users load with a null username, and premium users send their current username.
        loadUser(userServiceUrl, VpnType.PREMIUM == user.type() ? user.username() : null);
    }

    @Override
    public void loadUser(@NonNull String userServiceUrl, @Nullable String username) {
        repository.user(userServiceUrl, username, new ResponseCallback<UserEntity>() {
            @Override
            public void onSuccess(@NonNull UserEntity entity) {
                // Captured before user is replaced, so the check below compares against the type
                // in effect before this load.
                VpnType oldType = user.type();

                user = dataMapper.toData(entity, User.class);

                // Premium credentials are kept locally and override the ones from the service
                if (VpnType.PREMIUM == user.type()) {
                    String username = premiumUsername();
                    String password = premiumPassword();

                    entity.setUsername(username);
                    entity.setPassword(password);
                    user.username(username);
                    user.password(password);
                }

                // Saved after the premium credentials are written into the entity, so the local
                // copy holds them as well.
                localRepository.user(entity);

                for (Listener listener : listeners) {
                    listener.onUserSuccess();
                }

                // Success listeners run first and the type change is reported after them. For
                // example, FREE to PREMIUM fires onUserSuccess, then onVpnTypeChanged(PREMIUM).
                if (!oldType.equals(user.type())) {
                    for (Listener listener : listeners) {
                        listener.onVpnTypeChanged(user.type());
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                for (Listener listener : listeners) {
                    listener.onUserError(throwable);
                }
            }
        });
    }

    @Override
    public void premiumAccount(@NonNull String username, @NonNull String password) {
        // Announces a type change even if the user was already premium, and saves both the whole
        // user and the separate premium credentials.
        user.type(VpnType.PREMIUM);
        user.username(username);
        user.password(password);
        localRepository.user(dataMapper.toEntity(user));
        localRepository.premiumUsername(username);
        localRepository.premiumPassword(password);

        for (Listener listener : this.listeners) {
            listener.onVpnTypeChanged(user.type());
        }
    }

    @Override
    @Nullable
    public String premiumUsername() {
        return localRepository.premiumUsername();
    }

    @Override
    public void premiumUsername(@Nullable String username) {
        // Only a premium user's live credentials change. For any other type the value is just
        // stored and applied when a later load returns PREMIUM.
        if (VpnType.PREMIUM == user.type()) {
            user.username(username);
        }

        localRepository.premiumUsername(username);
    }

    @Override
    @Nullable
    public String premiumPassword() {
        return localRepository.premiumPassword();
    }

    @Override
    public void premiumPassword(@Nullable String password) {
        if (VpnType.PREMIUM == user.type()) {
            user.password(password);
        }

        localRepository.premiumPassword(password);
    }

    /**
     * Fills only an empty type, username or password from the default user, mutating the given
     * entity and returning it. Stored non-empty values take precedence.
     */
    private UserEntity merge(UserEntity userEntity, IUser defaultUser) {
        if (TextUtils.isEmpty(userEntity.getType())) {
            userEntity.setType(defaultUser.type().name());
        }

        if (TextUtils.isEmpty(userEntity.getUsername())) {
            userEntity.setUsername(defaultUser.username());
        }

        if (TextUtils.isEmpty(userEntity.getPassword())) {
            userEntity.setPassword(defaultUser.password());
        }

        return userEntity;
    }
}
