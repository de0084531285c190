/*
 * Static logging wrappers over android.util.Log that share one tag, set by init. Until init runs,
 * every debug and error call is dropped without output.
 */
package com.zentetro.vpn.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public final class LoggerUtils {

    @Nullable
    private static String tag;

    private LoggerUtils() {
    }

    public static void init(@NonNull String tag) {
        // Later calls replace the tag for all subsequent log calls.
        LoggerUtils.tag = tag;
    }

    public static void debug(@NonNull String message) {
        if (tag != null) {
            Log.d(tag, message);
        }
    }

    public static void error(@NonNull String message, @Nullable Throwable throwable) {
        if (tag != null) {
            // Chooses the Log.e overload, so a null throwable adds no stack trace.
            if (throwable == null) {
                Log.e(tag, message);
            } else {
                Log.e(tag, message, throwable);
            }
        }
    }
}
