/*
 * Maps a single location between entity and data forms by copying its name and dns. A null input
 * gives a null output, which lets DataMapper turn null lists and null elements into nulls.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.Location;
import com.zentetro.vpn.data.entity.LocationEntity;

public final class LocationDataMapper implements IDataMapper<Location, LocationEntity> {

  @Override
  public Location toData(LocationEntity locationEntity, IDataMapperContext context) {
    Location location = null;
    if (locationEntity != null) {
      location = new Location();
      location.name(locationEntity.getName());
      location.dns(locationEntity.getDns());
    }
    return location;
  }

  @Override
  public LocationEntity toEntity(Location location, IDataMapperContext context) {
    LocationEntity locationEntity = null;
    if (location != null) {
      locationEntity = new LocationEntity();
      locationEntity.setName(location.name());
      locationEntity.setDns(location.dns());
    }
    return locationEntity;
  }
}
