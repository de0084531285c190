/*
 * Maps traffic figures between entity and data forms by copying the limit and used values. A null
 * input gives a null output, so a user without traffic keeps a null traffic field.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.Traffic;
import com.zentetro.vpn.data.entity.TrafficEntity;

public final class TrafficDataMapper implements IDataMapper<Traffic, TrafficEntity> {

  @Override
  public Traffic toData(TrafficEntity entityTraffic, IDataMapperContext context) {
    Traffic traffic = null;
    if (entityTraffic != null) {
      traffic = new Traffic();
      // Nothing checks that used stays within limit; both values pass through as given.
      traffic.limit(entityTraffic.getLimit());
      traffic.used(entityTraffic.getUsed());
    }
    return traffic;
  }

  @Override
  public TrafficEntity toEntity(Traffic traffic, IDataMapperContext context) {
    TrafficEntity entityTraffic = null;
    if (traffic != null) {
      entityTraffic = new TrafficEntity();
      entityTraffic.setLimit(traffic.limit());
      entityTraffic.setUsed(traffic.used());
    }
    return entityTraffic;
  }
}
