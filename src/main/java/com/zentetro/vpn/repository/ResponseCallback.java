/*
 * Receives the outcome of an asynchronous load: either a non-null response or a throwable.
 */
package com.zentetro.vpn.repository;

import android.support.annotation.NonNull;

public interface ResponseCallback<T> {

    void onSuccess(@NonNull T response);

    void onError(@NonNull Throwable throwable);
}
