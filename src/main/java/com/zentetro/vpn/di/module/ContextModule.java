/*
 * Publishes the Context passed to its constructor; provideContext returns that same object, which
 * ClientModule and other modules in this package take as a parameter.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerApp;

import dagger.Provides;

@dagger.Module
public class ContextModule {

    private final Context context;

    public ContextModule(@NonNull Context context) {
        this.context = context;
    }

    @PerApp
    @Provides
    Context provideContext() {
        return context;
    }
}
