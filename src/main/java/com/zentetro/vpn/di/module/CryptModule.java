/*
 * Supplies ICrypt by creating a new Crypt on each call; ConfigModule and UserModule use it to
 * build their repositories.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.crypt.Crypt;
import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.di.PerApp;

import dagger.Provides;

@dagger.Module
public final class CryptModule {

    @PerApp
    @Provides
    ICrypt provideCrypt() {
        return new Crypt();
    }
}
