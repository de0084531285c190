/*
 * Drives the location screen, choosing which location list to show from the user's VPN type, the
 * current config and the application use case's add-more rule. create registers this presenter
 * with three use cases and destroy removes it, so config loads and VPN type changes redraw the
 * list only between those two calls. Picking a location goes to the application use case. Add-more
 * clicks are gated by the stored rating.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IConfig;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.ILocation;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.view.ILocationView;

public final class LocationPresenter implements ILocationPresenter, IApplicationUseCase.Listener, IConfigUseCase.Listener, IUserUseCase.Listener {

	private final ILocationView view;
	private final IEventManager eventManager;
	private final IApplicationUseCase applicationUseCase;
	private final IConfigUseCase configUseCase;
	private final IUserUseCase userUseCase;

	/**
	 * Counts add-more clicks made without a YES rating since the last create. The third and later
	 * clicks show the full list.
	 */
	private int addMoreLocationClicked;

	public LocationPresenter(@NonNull ILocationView view, @NonNull IEventManager eventManager,
							 @NonNull IApplicationUseCase applicationUseCase, @NonNull IConfigUseCase configUseCase,
							 @NonNull IUserUseCase userUseCase) {
		this.view = view;
		this.eventManager = eventManager;
		this.applicationUseCase = applicationUseCase;
		this.configUseCase = configUseCase;
		this.userUseCase = userUseCase;
	}

	@Override
	public void create() {
		eventManager.onEvent(IEvent.Name.SHOW_LOCATION_VIEW);

		applicationUseCase.addListener(this);
		configUseCase.addListener(this);
		userUseCase.addListener(this);

		// config() is read straight after the load is requested. If its lists are still null the
		// view shows loading until onConfigSuccess redraws.
		configUseCase.loadConfig();
		VpnType vpnType = userUseCase.user().type();
		updateLocations(vpnType, configUseCase.config(), isAddMoreLocations());
		// Reset after the first draw so each opening of the screen counts add-more clicks from
		// zero.
		addMoreLocationClicked = 0;
	}

	@Override
	public void destroy() {
		eventManager.onEvent(IEvent.Name.HIDE_LOCATION_VIEW);

		applicationUseCase.removeListener(this);
		configUseCase.removeListener(this);
		userUseCase.removeListener(this);
	}

	@Override
	public boolean isLocationSelected(@NonNull ILocation location) {
		return applicationUseCase.isLocationSelected(location);
	}

	@Override
	public void onLocationSelect(@NonNull ILocation location) {
		eventManager.onEvent(IEvent.Name.LOCATION_SELECTED);

		applicationUseCase.location(location);
	}

	@Override
	public void onAddMoreLocations() {
		eventManager.onEvent(IEvent.Name.ADD_MORE_LOCATIONS_CLICKED);

		// With a YES rating the full free list is shown at once, because FREE with false picks
		// fullLocations, and the add-more button is hidden.
		if (Rate.YES == applicationUseCase.rate()) {
			applicationUseCase.onAddMoreLocations();
			updateLocations(VpnType.FREE, configUseCase.config(), false);
		} else {
			addMoreLocationClicked++;
			// Clicks one and two only open the rate view. On click three the counter is 3 and 3 <
			// 3 is false, so the full list for the user's type is drawn and the rate view still
			// opens.
			boolean addMoreLocations = addMoreLocationClicked < 3;
			if (!addMoreLocations) {
				updateLocations(userUseCase.user().type(), configUseCase.config(), false);
			}
			view.showRateView();
		}
	}

	@Override
	public void onLocationSelected(@Nullable ILocation location) {
		// do nothing
	}

	@Override
	public void onRated(@NonNull Rate rate) {
		// do nothing
	}

	@Override
	public void onConfigSuccess(@NonNull IConfig config) {
		updateLocations(userUseCase.user().type(), config, isAddMoreLocations());
	}

	@Override
	public void onConfigError(@NonNull Throwable throwable) {
		// do nothing
	}

	@Override
	public void onUserSuccess() {
		// do nothing
	}

	@Override
	public void onUserError(@NonNull Throwable throwable) {
		// do nothing
	}

	@Override
	public void onVpnTypeChanged(@NonNull VpnType type) {
		updateLocations(type, configUseCase.config(), isAddMoreLocations());
	}

	private void updateLocations(@NonNull VpnType type, @NonNull IConfig config, boolean addMoreLocations) {
		ILocation[] locations;
		// Premium users always get the premium list and never the add-more button.
		if (VpnType.PREMIUM == type) {
			locations = config.premiumLocations();
			view.showAddMoreLocations(false);
		} else {
			// Free users get freeLocations with the add-more button while add-more applies, and
			// fullLocations without the button otherwise.
			if (addMoreLocations) {
				locations = config.freeLocations();
			} else {
				locations = config.fullLocations();
			}
			view.showAddMoreLocations(addMoreLocations);
		}

		// A null list from the config is shown as a loading state rather than an empty list.
		if (locations != null) {
			view.showLocationList(locations);
		} else {
			view.showLoading();
		}
	}

	/**
	 * Passes the config's ask-rate delay, in milliseconds, for the application use case to decide.
	 */
	private boolean isAddMoreLocations() {
		return applicationUseCase.isAddMoreLocations(configUseCase.config().askRateDelayMillis());
	}
}
