/*
 * Holds the active configuration, banner ad, interstitial ad and event list, all built from one
 * ConfigEntity whose blank fields are first filled from defaults given to the constructor.
 * Construction starts from the locally stored entity. loadConfig fetches a new entity from a
 * randomly chosen domain, at most once per load interval. On success it applies the entity, stores
 * it locally with the load time, and notifies listeners; on failure it resets the load time so the
 * next call is not throttled. update also fills the ad providers of interstitial actions from the
 * interstitial ad's providers before mapping everything to data objects.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zentetro.vpn.data.AdProvider;
import com.zentetro.vpn.data.BannerAd;
import com.zentetro.vpn.data.Config;
import com.zentetro.vpn.data.Event;
import com.zentetro.vpn.data.InterstitialAd;
import com.zentetro.vpn.data.Location;
import com.zentetro.vpn.data.entity.ActionEntity;
import com.zentetro.vpn.data.entity.AdProviderEntity;
import com.zentetro.vpn.data.entity.ConfigEntity;
import com.zentetro.vpn.data.entity.EventEntity;
import com.zentetro.vpn.data.entity.InterstitialActionEntity;
import com.zentetro.vpn.data.mapper.ActionDataMapper;
import com.zentetro.vpn.data.mapper.AdProviderDataMapper;
import com.zentetro.vpn.data.mapper.BannerAdDataMapper;
import com.zentetro.vpn.data.mapper.ConfigDataMapper;
import com.zentetro.vpn.data.mapper.DataMapper;
import com.zentetro.vpn.data.mapper.EventDataMapper;
import com.zentetro.vpn.data.mapper.InterstitialAdDataMapper;
import com.zentetro.vpn.data.mapper.LocationDataMapper;
import com.zentetro.vpn.model.IAction;
import com.zentetro.vpn.model.IBannerAd;
import com.zentetro.vpn.model.IConfig;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IInterstitialAd;
import com.zentetro.vpn.repository.IConfigLocalRepository;
import com.zentetro.vpn.repository.IConfigRepository;
import com.zentetro.vpn.repository.ResponseCallback;
import com.zentetro.vpn.utils.LoggerUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class ConfigUseCase implements IConfigUseCase {

    private final IConfigRepository repository;
    private final IConfigLocalRepository localRepository;
    private final Config defaultConfig;
    private final BannerAd defaultBannerAd;
    private final InterstitialAd defaultInterstitialAd;
    private final Set<Listener> listeners = new LinkedHashSet<>();
    /**
     * One mapper for every entity-to-data conversion done in update and merge.
     */
    private final DataMapper dataMapper = new DataMapper.Builder()
            .registerMapper(Config.class, new ConfigDataMapper())
            .registerMapper(Location.class, new LocationDataMapper())
            .registerMapper(BannerAd.class, new BannerAdDataMapper())
            .registerMapper(InterstitialAd.class, new InterstitialAdDataMapper())
            .registerMapper(AdProvider.class, new AdProviderDataMapper())
            .registerMapper(Event.class, new EventDataMapper())
            .registerMapper(IAction.class, new ActionDataMapper())
            .create();

    private Config config;
    private BannerAd bannerAd;
    private InterstitialAd interstitialAd;
    private Event[] events;
    /**
     * Time of the last load attempt, not of the last success; it is 0 after a failed load.
     */
    private long lastLoadTimeMillis;

    public ConfigUseCase(@NonNull IConfigRepository repository,
                         @NonNull IConfigLocalRepository localRepository,
                         @NonNull Config defaultConfig,
                         @NonNull BannerAd defaultBannerAd,
                         @NonNull InterstitialAd defaultInterstitialAd) {
        this.repository = repository;
        this.localRepository = localRepository;
        this.defaultConfig = defaultConfig;
        this.defaultBannerAd = defaultBannerAd;
        this.defaultInterstitialAd = defaultInterstitialAd;
        // merge fills the stored entity in place before update maps it.
        update(merge(
                localRepository.config(),
                defaultConfig,
                defaultBannerAd,
                defaultInterstitialAd
        ));
        lastLoadTimeMillis = localRepository.lastLoadTimeMillis();
    }

    @Override
    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    @Override
    @NonNull
    public IConfig config() {
        return config;
    }

    @Override
    @Nullable
    public IBannerAd bannerAd() {
        return bannerAd;
    }

    @Override
    @Nullable
    public IInterstitialAd interstitialAd() {
        return interstitialAd;
    }

    @Override
    @Nullable
    public IEvent[] events() {
        return events;
    }

    @Override
    public void loadConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with an interval of 3600000, last load at 1000 and now 2000000, the difference
        // 1999000 is below the interval, so the call only logs and returns.
        if (currentTimeMillis - lastLoadTimeMillis < config.loadIntervalMillis()) {
            LoggerUtils.error("ConfigUseCase<loadConfig>: Timeout", null);
            return;
        }
        // Recorded before the request is sent, so more calls made while the request is running are
        // throttled too.
        lastLoadTimeMillis = currentTimeMillis;
        // Each domain has equal chance; after merge the list comes from the loaded entity or, if
        // that had none, from the defaults.
        String domain = config.domains()[new Random().nextInt(config.domains().length)];
        repository.config(domain, new ResponseCallback<ConfigEntity>() {
            @Override
            public void onSuccess(@NonNull ConfigEntity entity) {
                // Because merge and update change the entity in place, the copy stored next
                // already has the defaults and merged providers filled in.
                update(merge(entity, defaultConfig, defaultBannerAd, defaultInterstitialAd));
                localRepository.config(entity);
                localRepository.lastLoadTimeMillis(lastLoadTimeMillis);
                for (Listener listener : listeners) {
                    listener.onConfigSuccess(config);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
                // With the time at 0, the next loadConfig passes the interval check unless the
                // interval is longer than the whole clock value.
                lastLoadTimeMillis = 0;
                localRepository.lastLoadTimeMillis(lastLoadTimeMillis);
                for (Listener listener : listeners) {
                    listener.onConfigError(throwable);
                }
            }
        });
    }

    /**
     * Each InterstitialActionEntity in every event gets its providers merged against the
     * interstitial ad's providers, and then all parts are mapped to data objects.
     */
    private void update(@NonNull ConfigEntity entity) {
        if (entity.getEvents() != null) {
            for (EventEntity eventEntity : entity.getEvents()) {
                if (eventEntity.getActions() != null) {
                    for (ActionEntity actionEntity : eventEntity.getActions()) {
                        if (actionEntity instanceof InterstitialActionEntity) {
                            AdProviderEntity[] defaultProviders = null;
                            if (entity.getInterstitialAd() != null) {
                                // After merge the interstitial ad is set unless the default mapped
                                // to null, so its providers usually serve as the fallback list.
                                defaultProviders = entity.getInterstitialAd().getProviders();
                            }
                            InterstitialActionEntity interstitialActionEntity =
                                    (InterstitialActionEntity) actionEntity;
                            // An action left with no usable providers gets null here.
                            interstitialActionEntity.setProviders(merge(
                                    interstitialActionEntity.getProviders(),
                                    defaultProviders
                            ));
                        }
                    }
                }
            }
        }
        config = dataMapper.toData(entity, Config.class);
        bannerAd = dataMapper.toData(entity.getBannerAd(), BannerAd.class);
        interstitialAd = dataMapper.toData(entity.getInterstitialAd(), InterstitialAd.class);
        events = dataMapper.toData(entity.getEvents(), Event[].class);
    }

    /**
     * Changes the entity in place and returns it. Text fields are replaced when null or empty, and
     * numeric fields only when exactly 0. Domains are replaced only when null, so an empty array
     * is kept. Banner and interstitial ads are replaced only when missing altogether, not field by
     * field.
     */
    @NonNull
    private ConfigEntity merge(@NonNull ConfigEntity entity,
                               @NonNull Config defaultConfig,
                               @NonNull BannerAd defaultBannerAd,
                               @NonNull InterstitialAd defaultInterstitialAd) {
        if (entity.getDomains() == null) {
            entity.setDomains(defaultConfig.domains());
        }
        if (TextUtils.isEmpty(entity.getUserServiceDomain())) {
            entity.setUserServiceDomain(defaultConfig.userServiceDomain());
        }
        if (TextUtils.isEmpty(entity.getPremiumAccountUrl())) {
            entity.setPremiumAccountUrl(defaultConfig.premiumAccountUrl());
        }
        if (TextUtils.isEmpty(entity.getWhatIsMyIpUrl())) {
            entity.setWhatIsMyIpUrl(defaultConfig.whatIsMyIpUrl());
        }
        if (entity.getLoadIntervalMillis() == 0) {
            entity.setLoadIntervalMillis(defaultConfig.loadIntervalMillis());
        }
        if (entity.getFreeSessionDurationMillis() == 0) {
            entity.setFreeSessionDurationMillis(defaultConfig.freeSessionDurationMillis());
        }
        if (entity.getFreeSessionWarningMillis() == 0) {
            entity.setFreeSessionWarningMillis(defaultConfig.freeSessionWarningMillis());
        }
        if (entity.getAskRateDelayMillis() == 0) {
            entity.setAskRateDelayMillis(defaultConfig.askRateDelayMillis());
        }
        if (entity.getBannerAd() == null) {
            entity.setBannerAd(dataMapper.toEntity(defaultBannerAd));
        }
        if (entity.getInterstitialAd() == null) {
            entity.setInterstitialAd(dataMapper.toEntity(defaultInterstitialAd));
        }
        return entity;
    }

    /**
     * Example: entries {a, unit "", weight 0}, {b, unit "x", weight 0} and {"", ...} with default
     * {a, unit "u", weight 3} give just {a, "u", 3}. b has no default for its weight and the
     * untyped entry is skipped. A null first list returns the defaults unchanged.
     */
    @Nullable
    private AdProviderEntity[] merge(@Nullable AdProviderEntity[] mergedEntities,
                                     @Nullable AdProviderEntity[] defaultEntities) {
        if (mergedEntities != null) {
            List<AdProviderEntity> merged = new ArrayList<>();
            for (AdProviderEntity mergedEntity : mergedEntities) {
                if (TextUtils.isEmpty(mergedEntity.getType())) {
                    continue;
                }
                AdProviderEntity defaultEntity = null;
                if (defaultEntities != null) {
                    // The first default with the same type is used.
                    for (AdProviderEntity _defaultEntity : defaultEntities) {
                        if (mergedEntity.getType().equals(_defaultEntity.getType())) {
                            defaultEntity = _defaultEntity;
                            break;
                        }
                    }
                }
                // Entries are changed in place; one whose unit id or weight is missing and has no
                // matching default is dropped.
                if (TextUtils.isEmpty(mergedEntity.getUnitId())) {
                    if (defaultEntity != null) {
                        mergedEntity.setUnitId(defaultEntity.getUnitId());
                    } else {
                        continue;
                    }
                }
                if (mergedEntity.getWeight() == 0) {
                    if (defaultEntity != null) {
                        mergedEntity.setWeight(defaultEntity.getWeight());
                    } else {
                        continue;
                    }
                }
                merged.add(mergedEntity);
            }
            // When every entry was dropped the result is null, not the default list.
            defaultEntities = merged.size() > 0 ?
                    merged.toArray(new AdProviderEntity[merged.size()]) : null;
        }
        return defaultEntities;
    }

}
