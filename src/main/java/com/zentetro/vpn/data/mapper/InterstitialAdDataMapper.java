/*
 * Maps interstitial ad settings between entity and data forms. The minimum interval is copied
 * directly, and the providers array is converted through the mapper context as AdProvider[]. Both
 * directions call an accessor on their argument at once, so it must be non-null.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.AdProvider;
import com.zentetro.vpn.data.InterstitialAd;
import com.zentetro.vpn.data.entity.AdProviderEntity;
import com.zentetro.vpn.data.entity.InterstitialAdEntity;
import com.zentetro.vpn.model.IAdProvider;

public final class InterstitialAdDataMapper implements IDataMapper<InterstitialAd, InterstitialAdEntity> {

  @Override
  public InterstitialAd toData(InterstitialAdEntity entity, IDataMapperContext context) {
    InterstitialAd interstitialAd = new InterstitialAd();
    // The millisecond value is copied with no bounds check, so the 0 of an unset entity passes
    // through.
    interstitialAd.minIntervalMillis(entity.getMinIntervalMillis());
    IAdProvider[] providers = context.toData(entity.getProviders(), AdProvider[].class);
    interstitialAd.providers(providers);
    return interstitialAd;
  }

  @Override
  public InterstitialAdEntity toEntity(InterstitialAd interstitialAd, IDataMapperContext context) {
    InterstitialAdEntity entity = new InterstitialAdEntity();
    entity.setMinIntervalMillis(interstitialAd.minIntervalMillis());
    // A null or empty providers array, or one whose elements all map to null, comes back as null.
    AdProviderEntity[] providers = context.toEntity(interstitialAd.providers(), AdProvider[].class);
    entity.setProviders(providers);
    return entity;
  }
}
