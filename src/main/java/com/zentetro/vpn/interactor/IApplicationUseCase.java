/*
 * Contract for the selected-location and app-rating state; the argument of isAddMoreLocations is
 * how long a declined rating blocks more locations.
 */
package com.zentetro.vpn.interactor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.model.ILocation;
import com.zentetro.vpn.model.Rate;

public interface IApplicationUseCase {

    void addListener(@NonNull Listener listener);

    void removeListener(@NonNull Listener listener);

    @Nullable
    ILocation location();

    void location(@Nullable ILocation location);

    boolean isLocationSelected(@NonNull ILocation location);

    @NonNull
    Rate rate();

    void rate(@NonNull Rate rate);

    boolean isAddMoreLocations(long rateDelayMillis);

    void onAddMoreLocations();

    /**
     * In ApplicationUseCase these callbacks run right after the new value is stored and persisted.
     */
    interface Listener {

        void onLocationSelected(@Nullable ILocation location);

        void onRated(@NonNull Rate rate);

    }

}
