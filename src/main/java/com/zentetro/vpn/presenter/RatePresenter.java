/*
 * Records the user's answer to the rating prompt through the application use case and reports one
 * event for each write. Once YES is stored, none of the three methods changes it, so later and no
 * cannot undo a rating.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.view.IRateView;

public final class RatePresenter implements IRatePresenter {

	private final IRateView view;
	private final IEventManager eventManager;
	private final IApplicationUseCase applicationUseCase;

	public RatePresenter(@NonNull IRateView view, @NonNull IEventManager eventManager,
						 @NonNull IApplicationUseCase applicationUseCase) {
		this.view = view;
		this.eventManager = eventManager;
		this.applicationUseCase = applicationUseCase;
	}

	@Override
	public void rate() {
		// The store page opens on every call, even when YES is already stored; in that case only
		// the event and the write are skipped.
		view.showGooglePlayRateView();
		if (Rate.YES != applicationUseCase.rate()) {
			eventManager.onEvent(IEvent.Name.RATE_YES_SELECTED);
			applicationUseCase.rate(Rate.YES);
		}
	}

	@Override
	public void later() {
		// LATER and NO can replace each other: calling no and then later leaves LATER stored.
		if (Rate.YES != applicationUseCase.rate()) {
			eventManager.onEvent(IEvent.Name.RATE_LATER_SELECTED);
			applicationUseCase.rate(Rate.LATER);
		}
	}

	@Override
	public void no() {
		if (Rate.YES != applicationUseCase.rate()) {
			eventManager.onEvent(IEvent.Name.RATE_NO_SELECTED);
			applicationUseCase.rate(Rate.NO);
		}
	}
}
