/*
 * Opens the system chooser so the user can send a plain-text string through any app that accepts
 * ACTION_SEND; the class has no state and cannot be instantiated.
 */
package com.zentetro.vpn_speed.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import com.zentetro.vpn_speed.R;

public final class ShareUtils {
    private ShareUtils() {
    }

    public static void share(@NonNull Context context, @NonNull CharSequence text) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // On API 21 and up the chosen target opens as its own document in recents; older versions
        // instead mark it to be cleared when the task is reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }

        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
    }
}
