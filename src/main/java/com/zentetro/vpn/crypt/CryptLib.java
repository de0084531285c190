/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding. encrypt turns UTF-8 text
 * into Base64 without line breaks, and decrypt reverses that. Each call builds a fresh Cipher
 * through cipher(), so calls share no cipher state.
 */
package com.zentetro.vpn.crypt;

import android.support.annotation.NonNull;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode: the key is the SHA-256 digest of the key text, the text out and in is Base64
 */
public final class CryptLib {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public String encrypt(@NonNull final String value, @NonNull final String key, @NonNull final String iv) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(value.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    public String decrypt(@NonNull final String value, @NonNull final String key, @NonNull final String iv) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(value, Base64.DEFAULT)), UTF_8);
    }

    @NonNull
    private Cipher cipher(final int mode, @NonNull final String key, @NonNull final String iv) throws Exception {
        // SHA-256 always gives 32 bytes whatever the key text's length, so the cipher runs as
        // AES-256.
        final byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF_8));
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV text must encode to exactly 16 UTF-8 bytes, the AES block size, or init throws.
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv.getBytes(UTF_8)));
        return cipher;
    }
}
