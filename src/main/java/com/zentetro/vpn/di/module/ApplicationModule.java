/*
 * Wires the application layer. provideApplicationRepository builds an ApplicationRepository from
 * the injected Context, and provideApplicationUseCase wraps whatever IApplicationRepository the
 * graph supplies in an ApplicationUseCase, so the repository must be resolvable before the use
 * case.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;

import com.zentetro.vpn.di.PerApp;
import com.zentetro.vpn.interactor.ApplicationUseCase;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.repository.ApplicationRepository;
import com.zentetro.vpn.repository.IApplicationRepository;

import dagger.Provides;

@dagger.Module
public final class ApplicationModule {

    @PerApp
    @Provides
    IApplicationRepository provideApplicationRepository(Context context) {
        return new ApplicationRepository(context);
    }

    @PerApp
    @Provides
    IApplicationUseCase provideApplicationUseCase(IApplicationRepository repository) {
        return new ApplicationUseCase(repository);
    }
}
