/*
 * Converts the configuration between its entity and data forms field by field, and the two
 * directions mirror each other. Strings, the domains array and the millisecond durations are
 * copied directly. The three location arrays go through the mapper context as Location[], so each
 * element uses the mapper registered for Location. Both methods call accessors on their argument
 * at once, so it must not be null.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.Config;
import com.zentetro.vpn.data.Location;
import com.zentetro.vpn.data.entity.ConfigEntity;
import com.zentetro.vpn.data.entity.LocationEntity;
import com.zentetro.vpn.model.ILocation;

public final class ConfigDataMapper implements IDataMapper<Config, ConfigEntity> {

  @Override
  public Config toData(ConfigEntity entityConfig, IDataMapperContext context) {
    Config config = new Config();
    config.domains(entityConfig.getDomains());
    config.userServiceDomain(entityConfig.getUserServiceDomain());
    config.premiumAccountUrl(entityConfig.getPremiumAccountUrl());
    config.whatIsMyIpUrl(entityConfig.getWhatIsMyIpUrl());

    // A null location array comes back as null rather than empty. The context passes null to the
    // element mapper, and LocationDataMapper returns null for null.
    ILocation[] freeLocations = context.toData(entityConfig.getFreeLocations(), Location[].class);
    ILocation[] fullLocations = context.toData(entityConfig.getFullLocations(), Location[].class);
    ILocation[] premiumLocations =
        context.toData(entityConfig.getPremiumLocations(), Location[].class);
    config.freeLocations(freeLocations);
    config.fullLocations(fullLocations);
    config.premiumLocations(premiumLocations);

    // Durations are copied as they are, with no range check, so 0 or negative values pass straight
    // through.
    config.loadIntervalMillis(entityConfig.getLoadIntervalMillis());
    config.freeSessionDurationMillis(entityConfig.getFreeSessionDurationMillis());
    config.freeSessionWarningMillis(entityConfig.getFreeSessionWarningMillis());
    config.askRateDelayMillis(entityConfig.getAskRateDelayMillis());
    return config;
  }

  @Override
  public ConfigEntity toEntity(Config config, IDataMapperContext context) {
    ConfigEntity entity = new ConfigEntity();
    entity.setDomains(config.domains());
    entity.setUserServiceDomain(config.userServiceDomain());
    entity.setPremiumAccountUrl(config.premiumAccountUrl());
    entity.setWhatIsMyIpUrl(config.whatIsMyIpUrl());

    // On the way out, the array class comes from the first non-null mapped element. An empty list,
    // or one whose elements all map to null, therefore becomes null.
    LocationEntity[] freeLocations = context.toEntity(config.freeLocations(), Location[].class);
    LocationEntity[] fullLocations = context.toEntity(config.fullLocations(), Location[].class);
    LocationEntity[] premiumLocations =
        context.toEntity(config.premiumLocations(), Location[].class);
    entity.setFreeLocations(freeLocations);
    entity.setFullLocations(fullLocations);
    entity.setPremiumLocations(premiumLocations);

    entity.setLoadIntervalMillis(config.loadIntervalMillis());
    entity.setFreeSessionDurationMillis(config.freeSessionDurationMillis());
    entity.setFreeSessionWarningMillis(config.freeSessionWarningMillis());
    entity.setAskRateDelayMillis(config.askRateDelayMillis());
    return entity;
  }
}
