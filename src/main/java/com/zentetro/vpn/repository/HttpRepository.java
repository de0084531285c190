/*
 * Shared base for repositories that fetch a URL, decrypt the body with ICrypt and parse it with
 * Gson. load() starts a new thread for each call, which reads the body through read(), decrypts,
 * parses and then posts the outcome to a Handler on the main looper. For any Exception on the way,
 * including a non-200 status, a decryption failure or a null parse, exactly one of onSuccess or
 * onError is posted, so callbacks may touch views.
 */
package com.zentetro.vpn.repository;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.zentetro.vpn.crypt.ICrypt;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an encrypted JSON answer over HTTP off the main thread and answers on the main thread
 */
abstract class HttpRepository {

    /**
     * The limit applies separately to connecting and to each read, so a slow answer can take
     * longer than 15 seconds in total.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final ICrypt crypt;
    /**
     * The Handler is bound to the main looper even when the repository is built on another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    HttpRepository(@NonNull ICrypt crypt) {
        this.crypt = crypt;
    }

    final <T> void load(@NonNull final String url, @NonNull final Gson gson, @NonNull final Class<T> type,
                        @NonNull final ResponseCallback<T> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Decryption failures, Gson syntax errors and the JsonParseException thrown
                    // below all reach the catch block, so the caller sees them through onError.
                    final T response = gson.fromJson(crypt.decrypt(read(url)), type);
                    // Gson returns null for an empty body, so this check keeps onSuccess from ever
                    // receiving null.
                    if (response == null) {
                        throw new JsonParseException("Empty answer from " + url);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (final Exception exception) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(exception);
                        }
                    });
                }
            }
        }).start();
    }

    @NonNull
    private static String read(@NonNull String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            // Any status other than 200, including other 2xx codes and redirects that are not
            // followed, is treated as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            final InputStream input = connection.getInputStream();
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read() returns -1 at the end of the
            // stream; for example, a 10000-byte body takes three reads.
            for (int count; (count = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, count);
            }
            return output.toString("UTF-8");
        } finally {
            // Runs whether the read succeeds or throws, so each connection is released.
            connection.disconnect();
        }
    }
}
