/*
 * Location screen presenter: create and destroy bracket its life, and in between it answers
 * selection checks, selects a location and handles add-more clicks.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

import com.zentetro.vpn.model.ILocation;

public interface ILocationPresenter {

	void create();

	void destroy();

	boolean isLocationSelected(@NonNull ILocation location);

	void onLocationSelect(@NonNull ILocation location);

	void onAddMoreLocations();
}
