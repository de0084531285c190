/*
 * Static helpers that read a named member from a Gson JsonObject and convert it to a String, long,
 * int or boolean. Each helper looks the key up first. If the key is absent it throws
 * JsonParseException naming it. Conversion of a present value is left to Gson's own getAs methods,
 * whose failures pass through unchanged.
 */
package com.zentetro.vpn.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public final class GsonUtils {

    private GsonUtils() {
    }

    @Nullable
    public static String getAsString(@NonNull final JsonObject jsonObject,
                                     @NonNull final String memberName) throws JsonParseException {
        final JsonElement jsonElement = jsonObject.get(memberName);
        if (jsonElement == null) {
            // An absent key is reported here. A key that is present with a JSON null value passes
            // this check.
            throw new JsonParseException("Json element is missing by name \"" + memberName + "\"");
        }
        // Only this helper maps an explicit JSON null to a null result. The numeric and boolean
        // helpers call Gson's getAs method on it directly.
        return jsonElement.isJsonNull() ? null : jsonElement.getAsString();
    }

    public static long getAsLong(@NonNull final JsonObject jsonObject,
                                 @NonNull final String memberName) throws JsonParseException {
        final JsonElement jsonElement = jsonObject.get(memberName);
        if (jsonElement == null) {
            throw new JsonParseException("Json element is missing by name \"" + memberName + "\"");
        }
        // A string primitive such as "42" also converts, because Gson parses string primitives as
        // numbers here.
        return jsonElement.getAsLong();
    }

    public static int getAsInt(@NonNull final JsonObject jsonObject,
                               @NonNull final String memberName) throws JsonParseException {
        final JsonElement jsonElement = jsonObject.get(memberName);
        if (jsonElement == null) {
            throw new JsonParseException("Json element is missing by name \"" + memberName + "\"");
        }
        // Same lookup as getAsLong, converted with Gson's getAsInt.
        return jsonElement.getAsInt();
    }

    public static boolean getAsBoolean(@NonNull final JsonObject jsonObject,
                                       @NonNull final String memberName) throws JsonParseException {
        final JsonElement jsonElement = jsonObject.get(memberName);
        if (jsonElement == null) {
            throw new JsonParseException("Json element is missing by name \"" + memberName + "\"");
        }
        // A string primitive goes through Boolean.parseBoolean. So "true" gives true, and any
        // other text, such as "yes", gives false.
        return jsonElement.getAsBoolean();
    }
}
