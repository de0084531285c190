/*
 * Maps a single ad provider between entity and data forms by copying its type, unit id and weight;
 * a null input gives a null output.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.AdProvider;
import com.zentetro.vpn.data.entity.AdProviderEntity;
import com.zentetro.vpn.model.IAdProvider;

public final class AdProviderDataMapper implements IDataMapper<AdProvider, AdProviderEntity> {

  @Override
  public AdProvider toData(AdProviderEntity entity, IDataMapperContext context) {
    AdProvider adProvider = null;
    if (entity != null) {
      adProvider = new AdProvider();
      // Enum.valueOf throws IllegalArgumentException when the stored string matches no
      // IAdProvider.Type constant, and NullPointerException when it is null.
      adProvider.type(IAdProvider.Type.valueOf(entity.getType()));
      adProvider.unitId(entity.getUnitId());
      adProvider.weight(entity.getWeight());
    }
    return adProvider;
  }

  @Override
  public AdProviderEntity toEntity(AdProvider adProvider, IDataMapperContext context) {
    AdProviderEntity entity = null;
    if (adProvider != null) {
      entity = new AdProviderEntity();
      // Stores the constant's name, which is exactly the string valueOf accepts on the way back,
      // so the type survives a round trip.
      entity.setType(adProvider.type().name());
      entity.setUnitId(adProvider.unitId());
      entity.setWeight(adProvider.weight());
    }
    return entity;
  }
}
