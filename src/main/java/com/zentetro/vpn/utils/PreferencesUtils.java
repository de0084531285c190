/*
 * Converts between string sets and string arrays. Null and empty input both become null, so
 * callers handle a single absent case.
 */
package com.zentetro.vpn.utils;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PreferencesUtils {

    private PreferencesUtils() {
    }

    @Nullable
    public static String[] toStringArray(@Nullable final Set<String> set) {
        return set == null || set.isEmpty() ? null : set.toArray(new String[set.size()]);
    }

    @Nullable
    public static Set<String> toStringSet(@Nullable final String[] array) {
        // Duplicate array entries collapse into one set element, and array order is not kept.
        return array == null || array.length == 0 ? null : new HashSet<>(Arrays.asList(array));
    }
}
