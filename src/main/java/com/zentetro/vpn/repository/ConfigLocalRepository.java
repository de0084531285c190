/*
 * Stores the app's remote configuration on the device and rebuilds it on request, using a private
 * SharedPreferences file named after the package with a "_config" suffix. Plain values such as
 * domains, URLs and millisecond durations each get their own preference key. Nested parts
 * (location lists, banner and interstitial ad settings, event rules) are stored as JSON strings
 * from one Gson instance, whose nested mapper classes fix the JSON field names. Reading and
 * writing the whole config each catch and print any error, and the last-load timestamp lives under
 * a separate key that saving a config never touches.
 */
package com.zentetro.vpn.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zentetro.vpn.data.entity.ActionEntity;
import com.zentetro.vpn.data.entity.AdProviderEntity;
import com.zentetro.vpn.data.entity.BannerAdEntity;
import com.zentetro.vpn.data.entity.ConfigEntity;
import com.zentetro.vpn.data.entity.EventEntity;
import com.zentetro.vpn.data.entity.InterstitialActionEntity;
import com.zentetro.vpn.data.entity.InterstitialAdEntity;
import com.zentetro.vpn.data.entity.LocationEntity;
import com.zentetro.vpn.utils.GsonUtils;
import com.zentetro.vpn.utils.PreferencesUtils;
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

/**
 * Holds no state beyond its two final fields, so every call goes straight to preferences and no
 * entity is cached here.
 */
public final class ConfigLocalRepository implements IConfigLocalRepository {
    /**
     * These key strings are the on-disk format; renaming one leaves the old value unread, so
     * config() would return null or 0 for that field.
     */
    private static final String KEY_DOMAINS = "domains";

    private static final String KEY_USER_SERVICE_DOMAIN = "user-service-domain";
    private static final String KEY_PREMIUM_ACCOUNT_URL = "premium-account-url";
    private static final String KEY_WHAT_IS_MY_IP_URL = "what-is-my-ip-url";

    private static final String KEY_FREE_LOCATIONS = "free-locations";
    private static final String KEY_FULL_LOCATIONS = "full-locations";
    private static final String KEY_PREMIUM_LOCATIONS = "premium-locations";

    private static final String KEY_LOAD_INTERVAL = "load-interval";
    private static final String KEY_FREE_SESSION_DURATION = "free-session-duration";
    private static final String KEY_FREE_SESSION_WARNING = "free-session-warning";
    private static final String KEY_ASK_RATE_DELAY = "ask-rate-delay";
    private static final String KEY_BANNER_AD = "banner-ad1";
    private static final String KEY_INTERSTITIAL_AD = "interstitial-ad";
    private static final String KEY_EVENTS = "events";

    /**
     * Written only by lastLoadTimeMillis(long), so saving a new config does not reset it.
     */
    private static final String KEY_LAST_LOAD_TIME = "last-load-time";

    /**
     * Built once by createGson, so every JSON-valued key is written and read with the same custom
     * mappers.
     */
    private final Gson gson;
    private final SharedPreferences preferences;

    /**
     * The context is used only to open the preference file and is not kept.
     */
    public ConfigLocalRepository(@NonNull final Context context) {
        gson = createGson();
        preferences = context.getSharedPreferences(context.getPackageName() + "_config", Context.MODE_PRIVATE);
    }

    // The config's JSON shape, shared with the config server's answers
    static Gson createGson() {
        // Each mapper is registered for its exact entity class; arrays such as LocationEntity[]
        // and EventEntity[] go through Gson's array handling, which calls the element mapper for
        // each element, and nested fields reach other mappers through the context passed in.
        return new GsonBuilder()
            .registerTypeAdapter(LocationEntity.class, new JsonLocationMapper())
            .registerTypeAdapter(BannerAdEntity.class, new JsonBannerMapper())
            .registerTypeAdapter(InterstitialAdEntity.class, new JsonInterstitialMapper())
            .registerTypeAdapter(AdProviderEntity.class, new JsonProviderMapper())
            .registerTypeAdapter(EventEntity.class, new JsonEventMapper())
            .registerTypeAdapter(ActionEntity.class, new JsonActionMapper())
            .create();
    }

    @NonNull
    @Override
    public ConfigEntity config() {
        ConfigEntity result;

        // All reads share one try, so a failure is all-or-nothing: if any step throws, for example
        // a JsonParseException from malformed stored JSON, the partly filled entity is dropped.
        try {
            result = new ConfigEntity();
            // Domains come back from a stored string set, which keeps no order and holds no
            // duplicates.
            result.setDomains(PreferencesUtils.toStringArray(preferences.getStringSet(KEY_DOMAINS, null)));
            result.setUserServiceDomain(preferences.getString(KEY_USER_SERVICE_DOMAIN, null));
            result.setPremiumAccountUrl(preferences.getString(KEY_PREMIUM_ACCOUNT_URL, null));
            result.setWhatIsMyIpUrl(preferences.getString(KEY_WHAT_IS_MY_IP_URL, null));
            // A missing key gives a null string, and Gson returns null for null input, so before
            // the first save the location arrays are null rather than empty.
            result.setFreeLocations(toLocations(preferences.getString(KEY_FREE_LOCATIONS, null)));
            result.setFullLocations(toLocations(preferences.getString(KEY_FULL_LOCATIONS, null)));
            result.setPremiumLocations(toLocations(preferences.getString(KEY_PREMIUM_LOCATIONS, null)));
            // Absent numbers read as 0, so before the first save all four durations are 0
            // milliseconds.
            result.setLoadIntervalMillis(preferences.getLong(KEY_LOAD_INTERVAL, 0L));
            result.setFreeSessionDurationMillis(preferences.getLong(KEY_FREE_SESSION_DURATION, 0L));
            result.setFreeSessionWarningMillis(preferences.getLong(KEY_FREE_SESSION_WARNING, 0L));
            result.setAskRateDelayMillis(preferences.getLong(KEY_ASK_RATE_DELAY, 0L));
            // Banner, interstitial and events follow the same null-in, null-out path as the
            // locations.
            result.setBannerAd(toBannerAd(preferences.getString(KEY_BANNER_AD, null)));
            result.setInterstitialAd(toInterstitialAd(preferences.getString(KEY_INTERSTITIAL_AD, null)));
            result.setEvents(toEvents(preferences.getString(KEY_EVENTS, null)));
        } catch (final Exception exception) {
            exception.printStackTrace();
            // The fresh entity carries only what ConfigEntity's constructor sets, not the values
            // read before the failure.
            result = new ConfigEntity();
        }

        // Never null, in line with the NonNull contract.
        return result;
    }

    @Override
    public void config(@NonNull final ConfigEntity config) {
        // Exceptions from JSON serialization or the putters are thrown before apply() runs, so a
        // failed save leaves the previously stored config untouched rather than half written.
        try {
            // Every key goes through one editor and one apply(), so readers see the new config as
            // a whole; apply() updates the in-memory values at once and writes to disk in the
            // background.
            preferences.edit()
                // Domains
                .putStringSet(KEY_DOMAINS, PreferencesUtils.toStringSet(config.getDomains()))
                // Urls
                .putString(KEY_USER_SERVICE_DOMAIN, config.getUserServiceDomain())
                .putString(KEY_PREMIUM_ACCOUNT_URL, config.getPremiumAccountUrl())
                .putString(KEY_WHAT_IS_MY_IP_URL, config.getWhatIsMyIpUrl())
                // Locations
                .putString(KEY_FREE_LOCATIONS, toLocations(config.getFreeLocations()))
                .putString(KEY_FULL_LOCATIONS, toLocations(config.getFullLocations()))
                .putString(KEY_PREMIUM_LOCATIONS, toLocations(config.getPremiumLocations()))
                // Params
                .putLong(KEY_LOAD_INTERVAL, config.getLoadIntervalMillis())
                .putLong(KEY_FREE_SESSION_DURATION, config.getFreeSessionDurationMillis())
                .putLong(KEY_FREE_SESSION_WARNING, config.getFreeSessionWarningMillis())
                .putLong(KEY_ASK_RATE_DELAY, config.getAskRateDelayMillis())
                .putString(KEY_BANNER_AD, toBannerAd(config.getBannerAd()))
                .putString(KEY_INTERSTITIAL_AD, toInterstitialAd(config.getInterstitialAd()))
                .putString(KEY_EVENTS, toEvents(config.getEvents()))
                // Apply
                .apply();
        } catch (final Exception exception) {
            // Only logged; the caller gets no signal that the save failed.
            exception.printStackTrace();
        }
    }

    @Override
    public long lastLoadTimeMillis() {
        // Returns 0 until lastLoadTimeMillis(long) has stored a value.
        return preferences.getLong(KEY_LAST_LOAD_TIME, 0L);
    }

    @Override
    public void lastLoadTimeMillis(final long lastLoadTimeMillis) {
        // Kept apart from config(ConfigEntity), so a caller must record the time itself after
        // storing a loaded config.
        preferences.edit().putLong(KEY_LAST_LOAD_TIME, lastLoadTimeMillis).apply();
    }

    @Nullable
    private LocationEntity[] toLocations(@Nullable final String json) {
        // A null string gives a null array, and the JSON text null that a null array is written as
        // also parses back to null.
        return gson.fromJson(json, LocationEntity[].class);
    }

    @Nullable
    private String toLocations(@Nullable final LocationEntity[] locations) {
        // A null array becomes the JSON text null, so the key is still written and reads back as
        // null.
        return gson.toJson(locations);
    }

    /**
     * Package-visible, unlike the location and event helpers; the same Gson round trip is used for
     * the banner settings.
     */
    @Nullable
    BannerAdEntity toBannerAd(@Nullable final String json) {
        return gson.fromJson(json, BannerAdEntity.class);
    }

    @Nullable
    String toBannerAd(@Nullable final BannerAdEntity bannerAd) {
        return gson.toJson(bannerAd);
    }

    /**
     * Same round trip as the banner helpers, using JsonInterstitialMapper through the shared Gson.
     */
    @Nullable
    InterstitialAdEntity toInterstitialAd(@Nullable final String json) {
        return gson.fromJson(json, InterstitialAdEntity.class);
    }

    @Nullable
    String toInterstitialAd(@Nullable final InterstitialAdEntity interstitialAd) {
        return gson.toJson(interstitialAd);
    }

    @Nullable
    private EventEntity[] toEvents(@Nullable final String json) {
        // Each array element is parsed by JsonEventMapper, and through it each action by
        // JsonActionMapper.
        return gson.fromJson(json, EventEntity[].class);
    }

    @Nullable
    private String toEvents(@Nullable final EventEntity[] events) {
        return gson.toJson(events);
    }

    /**
     * A location is an object with "name" and "dns" fields; any element that is not a JSON object,
     * such as a number inside the array, becomes a null entry rather than an error.
     */
    static final class JsonLocationMapper implements JsonDeserializer<LocationEntity>,
        JsonSerializer<LocationEntity> {
        private static final String KEY_NAME = "name";
        private static final String KEY_DNS = "dns";

        @Override
        public LocationEntity deserialize(final JsonElement json, final Type typeOfT,
                                          final JsonDeserializationContext context) throws JsonParseException {
            LocationEntity result = null;
            if (json != null && json instanceof JsonObject) {
                final JsonObject jsonLocation = (JsonObject) json;

                result = new LocationEntity();
                result.setName(GsonUtils.getAsString(jsonLocation, KEY_NAME));
                result.setDns(GsonUtils.getAsString(jsonLocation, KEY_DNS));
            }

            return result;
        }

        @Override
        public JsonElement serialize(final LocationEntity src, final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            final JsonObject jsonLocation = new JsonObject();
            jsonLocation.addProperty(KEY_NAME, src.getName());
            jsonLocation.addProperty(KEY_DNS, src.getDns());
            return jsonLocation;
        }
    }

    /**
     * Banner settings hold only a providers list; each provider is parsed by JsonProviderMapper
     * through the context, and a missing providers key makes context.deserialize receive null,
     * which leaves providers null.
     */
    static final class JsonBannerMapper implements JsonDeserializer<BannerAdEntity>,
        JsonSerializer<BannerAdEntity> {
        private static final String KEY_PROVIDERS = "providers";

        @Override
        public BannerAdEntity deserialize(final JsonElement json, final Type typeOfT,
                                          final JsonDeserializationContext context) throws JsonParseException {
            BannerAdEntity result = null;
            if (json != null && json instanceof JsonObject) {
                final JsonObject jsonBanner = (JsonObject) json;

                result = new BannerAdEntity();
                result.setProviders(context.deserialize(jsonBanner.get(KEY_PROVIDERS),
                    AdProviderEntity[].class));
            }

            return result;
        }

        @Override
        public JsonElement serialize(final BannerAdEntity src, final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            final JsonObject jsonBanner = new JsonObject();
            jsonBanner.add(KEY_PROVIDERS, context.serialize(src.getProviders()));
            return jsonBanner;
        }
    }

    /**
     * Like the banner mapper plus "min-interval", read as a long and written from
     * getMinIntervalMillis with no unit conversion, so the JSON number is taken as milliseconds.
     */
    static final class JsonInterstitialMapper implements JsonDeserializer<InterstitialAdEntity>,
        JsonSerializer<InterstitialAdEntity> {
        private static final String KEY_MIN_INTERVAL = "min-interval";
        private static final String KEY_PROVIDERS = "providers";

        @Override
        public InterstitialAdEntity deserialize(final JsonElement json, final Type typeOfT,
                                                final JsonDeserializationContext context) throws JsonParseException {
            InterstitialAdEntity result = null;
            if (json != null && json instanceof JsonObject) {
                final JsonObject jsonInterstitial = (JsonObject) json;

                result = new InterstitialAdEntity();
                result.setMinIntervalMillis(GsonUtils.getAsLong(jsonInterstitial, KEY_MIN_INTERVAL));
                result.setProviders(context.deserialize(jsonInterstitial.get(KEY_PROVIDERS),
                    AdProviderEntity[].class));
            }

            return result;
        }

        @Override
        public JsonElement serialize(final InterstitialAdEntity src, final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            final JsonObject jsonInterstitial = new JsonObject();
            jsonInterstitial.addProperty(KEY_MIN_INTERVAL, src.getMinIntervalMillis());
            jsonInterstitial.add(KEY_PROVIDERS, context.serialize(src.getProviders()));
            return jsonInterstitial;
        }
    }

    /**
     * A provider is a type string, an ad unit id and an integer weight; the JSON names "type",
     * "unitId" and "weight" must match the config server's answers, since createGson also parses
     * those.
     */
    static final class JsonProviderMapper implements JsonDeserializer<AdProviderEntity>,
        JsonSerializer<AdProviderEntity> {
        private static final String KEY_TYPE = "type";
        private static final String KEY_UNIT_ID = "unitId";
        private static final String KEY_WEIGHT = "weight";

        @Override
        public AdProviderEntity deserialize(final JsonElement json, final Type typeOfT,
                                            final JsonDeserializationContext context) throws JsonParseException {
            AdProviderEntity result = null;
            if (json != null && json instanceof JsonObject) {
                final JsonObject jsonProvider = (JsonObject) json;

                result = new AdProviderEntity();
                result.setType(GsonUtils.getAsString(jsonProvider, KEY_TYPE));
                result.setUnitId(GsonUtils.getAsString(jsonProvider, KEY_UNIT_ID));
                result.setWeight(GsonUtils.getAsInt(jsonProvider, KEY_WEIGHT));
            }

            return result;
        }

        @Override
        public JsonElement serialize(final AdProviderEntity src, final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            final JsonObject jsonProvider = new JsonObject();
            jsonProvider.addProperty(KEY_TYPE, src.getType());
            jsonProvider.addProperty(KEY_UNIT_ID, src.getUnitId());
            jsonProvider.addProperty(KEY_WEIGHT, src.getWeight());
            return jsonProvider;
        }
    }

    /**
     * The JSON field for the name is "event", not "name"; changing KEY_NAME would stop already
     * stored events and server data from filling the name.
     */
    static final class JsonEventMapper implements JsonDeserializer<EventEntity>,
        JsonSerializer<EventEntity> {
        private static final String KEY_NAME = "event";
        private static final String KEY_ACTIONS = "actions";

        @Override
        public EventEntity deserialize(final JsonElement json, final Type typeOfT,
                                       final JsonDeserializationContext context) throws JsonParseException {
            EventEntity result = null;
            if (json != null && json instanceof JsonObject) {
                final JsonObject jsonEvent = (JsonObject) json;

                result = new EventEntity();
                result.setName(GsonUtils.getAsString(jsonEvent, KEY_NAME));
                // Each action element goes through JsonActionMapper, so the resulting array can
                // hold null entries for action types it does not know.
                result.setActions(context.deserialize(jsonEvent.get(KEY_ACTIONS),
                    ActionEntity[].class));
            }

            return result;
        }

        @Override
        public JsonElement serialize(final EventEntity src, final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            final JsonObject jsonEvent = new JsonObject();
            jsonEvent.addProperty(KEY_NAME, src.getName());
            jsonEvent.add(KEY_ACTIONS, context.serialize(src.getActions()));
            return jsonEvent;
        }
    }

    /**
     * Actions are polymorphic: the "type" field picks the concrete subclass, and "interstitial" is
     * the only value recognised.
     */
    static final class JsonActionMapper implements JsonDeserializer<ActionEntity>,
        JsonSerializer<ActionEntity> {
        private static final String KEY_TYPE = "type";
        private static final String KEY_INTERSTITIAL_SHOW_FORCE = "showForce";
        private static final String KEY_INTERSTITIAL_PROVIDERS = "providers";

        private static final String TYPE_INTERSTITIAL = "interstitial";

        @Override
        public ActionEntity deserialize(final JsonElement json, final Type typeOfT,
                                        final JsonDeserializationContext context) throws JsonParseException {
            ActionEntity result = null;
            if (json != null && json instanceof JsonObject) {
                final JsonObject jsonAction = (JsonObject) json;
                // Example: {"type":"interstitial","showForce":true,"providers":[...]} becomes an
                // InterstitialActionEntity, while {"type":"popup"} or an object with no type falls
                // through and yields null.
                final String type = GsonUtils.getAsString(jsonAction, KEY_TYPE);
                // Switching on a null String throws NullPointerException, so this emptiness check
                // has to stay before the switch.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case TYPE_INTERSTITIAL:
                            result = toInterstitial(jsonAction, context);
                            break;
                    }
                }
            }

            return result;
        }

        @Override
        public JsonElement serialize(final ActionEntity src, final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            JsonElement result = null;
            // Only InterstitialActionEntity has a JSON form here; any other ActionEntity subtype
            // serializes to no object and cannot come back as itself after a save and reload.
            if (src instanceof InterstitialActionEntity) {
                result = toInterstitial((InterstitialActionEntity) src, context);
            }

            return result;
        }

        /**
         * Called only after deserialize has matched the interstitial type, so the type field is
         * not checked again here.
         */
        private InterstitialActionEntity toInterstitial(final JsonObject json,
                                                        final JsonDeserializationContext context) throws JsonParseException {
            final InterstitialActionEntity result = new InterstitialActionEntity();
            result.setShowForce(GsonUtils.getAsBoolean(json, KEY_INTERSTITIAL_SHOW_FORCE));
            result.setProviders(context.deserialize(json.get(KEY_INTERSTITIAL_PROVIDERS),
                AdProviderEntity[].class));
            return result;
        }

        private JsonObject toInterstitial(final InterstitialActionEntity src,
                                          final JsonSerializationContext context) throws JsonParseException {
            final JsonObject json = new JsonObject();
            // Writing the type tag is what lets deserialize choose this subclass again when the
            // stored JSON is read back.
            json.addProperty(KEY_TYPE, TYPE_INTERSTITIAL);
            json.addProperty(KEY_INTERSTITIAL_SHOW_FORCE, src.isShowForce());
            json.add(KEY_INTERSTITIAL_PROVIDERS, context.serialize(src.getProviders()));
            return json;
        }
    }
}
