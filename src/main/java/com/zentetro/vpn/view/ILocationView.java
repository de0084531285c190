/*
 * View contract for a location screen: loading state, a nullable location list, a rating prompt
 * and an add-more toggle.
 */
package com.zentetro.vpn.view;

import android.support.annotation.Nullable;

import com.zentetro.vpn.model.ILocation;

public interface ILocationView {

    void showLoading();

    void showRateView();

    void showLocationList(@Nullable ILocation[] list);

    void showAddMoreLocations(boolean show);
}
