/*
 * Maps banner ad settings between entity and data forms by handing the providers array to the
 * mapper context. Both methods call an accessor on their argument straight away, so callers must
 * pass a non-null value.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.AdProvider;
import com.zentetro.vpn.data.BannerAd;
import com.zentetro.vpn.data.entity.AdProviderEntity;
import com.zentetro.vpn.data.entity.BannerAdEntity;
import com.zentetro.vpn.model.IAdProvider;

public final class BannerAdDataMapper implements IDataMapper<BannerAd, BannerAdEntity> {

  @Override
  public BannerAd toData(BannerAdEntity entity, IDataMapperContext context) {
    BannerAd ad = new BannerAd();
    // Each element goes through the mapper registered for AdProvider, and a null providers array
    // yields null.
    IAdProvider[] providers = context.toData(entity.getProviders(), AdProvider[].class);
    ad.providers(providers);
    return ad;
  }

  @Override
  public BannerAdEntity toEntity(BannerAd ad, IDataMapperContext context) {
    BannerAdEntity entity = new BannerAdEntity();
    AdProviderEntity[] providers = context.toEntity(ad.providers(), AdProvider[].class);
    entity.setProviders(providers);
    return entity;
  }
}
