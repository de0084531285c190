/*
 * Implements ICrypt by passing each string, with the key and iv fields held here, to a single
 * CryptLib instance built in the constructor.
 */
package com.zentetro.vpn.crypt;

import android.support.annotation.NonNull;

public final class Crypt implements ICrypt {

    private final String key = "YOUR_ENCRYPTION_KEY";
    private final String iv = "0000000000000000";
    private CryptLib cryptLib;

    public Crypt() {
        // A failure while building CryptLib is only printed, not rethrown, so cryptLib stays null.
        try {
            this.cryptLib = new CryptLib();
        } catch (final Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final String encrypt(@NonNull final String value) throws Exception {
        return this.cryptLib.encrypt(value, this.key, this.iv);
    }

    @Override
    public final String decrypt(@NonNull final String value) throws Exception {
        return this.cryptLib.decrypt(value, this.key, this.iv);
    }
}
