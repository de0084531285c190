/*
 * Stores application-level state in a private SharedPreferences file: the selected location as
 * JSON, the rate as an enum name, the rate time, and the add-more-locations flag. The location
 * goes through Gson with a mapper that writes and reads only name and dns. Reads fall back to
 * defaults: a null location, Rate.NONE, 0 for the time, and true for the flag. Writes use apply(),
 * which updates memory at once and writes to disk in the background.
 */
package com.zentetro.vpn.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.entity.LocationEntity;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.utils.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ApplicationRepository implements IApplicationRepository {

    private static final String KEY_LOCATION = "location";
    private static final String KEY_RATE = "rate";
    private static final String KEY_RATE_TIME = "rate-time";
    private static final String KEY_ADD_MORE_LOCATIONS = "add-more-locations";

    private final SharedPreferences preferences;
    /**
     * Registering the mapper makes toJson and fromJson for LocationEntity use JsonLocationMapper
     * instead of Gson's reflection.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(LocationEntity.class, new JsonLocationMapper())
            .create();

    public ApplicationRepository(@NonNull Context context) {
        // The file name is the package name plus "_app"; for package a.b the file is "a.b_app".
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_app", Context.MODE_PRIVATE);
    }

    @Override
    @Nullable
    public LocationEntity location() {
        @Nullable LocationEntity location = null;
        try {
            // A missing key gives a null string, and Gson returns null for a null string, so no
            // stored location reads as null without an exception.
            final String json = preferences.getString(KEY_LOCATION, null);
            location = gson.fromJson(json, LocationEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    @Override
    public void location(@Nullable LocationEntity location) {
        // A null location stores a null string, which SharedPreferences treats as removing the
        // key.
        final String json = (location != null)
                ? gson.toJson(location)
                : null;
        preferences.edit().putString(KEY_LOCATION, json).apply();
    }

    @Override
    @NonNull
    public Rate rate() {
        Rate rate = Rate.NONE;
        try {
            // valueOf throws IllegalArgumentException for any stored string that matches no
            // constant.
            rate = Rate.valueOf(preferences.getString(KEY_RATE, Rate.NONE.name()));
        } catch (IllegalArgumentException e) {
            // Writes NONE back so that the next read succeeds without taking this path again.
            rate(rate);
            e.printStackTrace();
        }
        return rate;
    }

    @Override
    public void rate(@NonNull Rate rate) {
        preferences.edit().putString(KEY_RATE, rate.name()).apply();
    }

    @Override
    public long rateTimeMillis() {
        // Returns 0 until a rate time is first saved.
        return preferences.getLong(KEY_RATE_TIME, 0);
    }

    @Override
    public void rateTimeMillis(long rateTimeMillis) {
        preferences.edit().putLong(KEY_RATE_TIME, rateTimeMillis).apply();
    }

    @Override
    public boolean addMoreLocations() {
        // Defaults to true when the flag has never been written.
        return preferences.getBoolean(KEY_ADD_MORE_LOCATIONS, true);
    }

    @Override
    public void addMoreLocations(boolean addMoreLocations) {
        preferences.edit().putBoolean(KEY_ADD_MORE_LOCATIONS, addMoreLocations).apply();
    }

    /**
     * An inner class that converts LocationEntity to and from a JSON object holding only name and
     * dns.
     */
    final class JsonLocationMapper implements JsonDeserializer<LocationEntity>, JsonSerializer<LocationEntity> {

        private static final String KEY_NAME = "name";
        private static final String KEY_DNS = "dns";

        @Override
        public LocationEntity deserialize(JsonElement src,
                                          Type type,
                                          JsonDeserializationContext context) throws JsonParseException {
            LocationEntity location = null;
            // Anything other than a JSON object, such as an array, a primitive or null,
            // deserializes to a null location.
            if ((src != null) && (src instanceof JsonObject)) {
                final JsonObject jsonLocation = (JsonObject) src;
                location = new LocationEntity();
                location.setName(GsonUtils.getAsString(jsonLocation, KEY_NAME));
                location.setDns(GsonUtils.getAsString(jsonLocation, KEY_DNS));
            }
            return location;
        }

        @Override
        public JsonElement serialize(LocationEntity src,
                                     Type type,
                                     JsonSerializationContext context) {
            final JsonObject jsonLocation = new JsonObject();
            // Only these two properties are written, which matches what deserialize reads back. A
            // null name or dns is written as JSON null.
            jsonLocation.addProperty(KEY_NAME, src.getName());
            jsonLocation.addProperty(KEY_DNS, src.getDns());
            return jsonLocation;
        }
    }
}
