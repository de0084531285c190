/*
 * Supplies the user layer: an IUserRepository built from constructor-supplied RequestParams and
 * the injected ICrypt, and an IUserLocalRepository built on the Context. It also supplies an
 * IUserUseCase that combines both repositories with a default IUser, so the use case can be built
 * only after both repositories resolve.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.interactor.UserUseCase;
import com.zentetro.vpn.model.IUser;
import com.zentetro.vpn.repository.IUserLocalRepository;
import com.zentetro.vpn.repository.IUserRepository;
import com.zentetro.vpn.repository.UserLocalRepository;
import com.zentetro.vpn.repository.UserRepository;

import dagger.Provides;

@dagger.Module
public final class UserModule {

    /**
     * Both fields are fixed at construction: params goes into every UserRepository and defaultUser
     * into every UserUseCase made here.
     */
    private final IUserRepository.RequestParams params;
    private final IUser defaultUser;

    public UserModule(@NonNull IUserRepository.RequestParams params, @NonNull IUser defaultUser) {
        this.params = params;
        this.defaultUser = defaultUser;
    }

    @PerApp
    @Provides
    IUserRepository provideUserRepository(ICrypt crypt) {
        return new UserRepository(params, crypt);
    }

    @PerApp
    @Provides
    IUserLocalRepository provideUserLocalRepository(Context ctx) {
        return new UserLocalRepository(ctx);
    }

    @PerApp
    @Provides
    IUserUseCase provideUserUseCase(IUserRepository repository, IUserLocalRepository localRepository) {
        return new UserUseCase(repository, localRepository, defaultUser);
    }
}
