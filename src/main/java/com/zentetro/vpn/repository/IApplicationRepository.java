/*
 * Contract for stored app state, each item read and written through a same-name pair of methods:
 * the chosen location, which may be null; a Rate that is never null; a rate time in milliseconds;
 * and a flag for adding more locations.
 */
package com.zentetro.vpn.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.data.entity.LocationEntity;
import com.zentetro.vpn.model.Rate;

public interface IApplicationRepository {

    @Nullable
    LocationEntity location();

    void location(@Nullable LocationEntity location);

    @NonNull
    Rate rate();

    void rate(@NonNull Rate rate);

    long rateTimeMillis();

    void rateTimeMillis(long rateTimeMillis);

    boolean addMoreLocations();

    void addMoreLocations(boolean addMoreLocations);
}
