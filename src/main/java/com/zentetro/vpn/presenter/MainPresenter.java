/*
 * Links the main screen to user and VPN client state. create and destroy only report show and hide
 * events. start draws the view for the user's VPN type and subscribes both the view to client
 * callbacks and this presenter to VPN type changes; stop undoes both, so the two must be called in
 * pairs. At app launch it connects when one-click connect is on.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.view.IMainView;

public final class MainPresenter implements IMainPresenter, IUserUseCase.Listener {

	private final IMainView view;
	private final IEventManager eventManager;
	private final IUserUseCase userUseCase;
	private final SettingsDelegate settingsDelegate;
	private final ClientDelegate clientDelegate;

	public MainPresenter(@NonNull IMainView view, @NonNull IEventManager eventManager,
						 @NonNull IUserUseCase userUseCase, @NonNull SettingsDelegate settingsDelegate,
						 @NonNull ClientDelegate clientDelegate) {
		this.view = view;
		this.eventManager = eventManager;
		this.userUseCase = userUseCase;
		this.settingsDelegate = settingsDelegate;
		this.clientDelegate = clientDelegate;
	}

	@Override
	public void onAppLaunched() {
		// The setting is read at launch time, and when it is off nothing happens.
		if (settingsDelegate.settings().oneClickConnect()) {
			clientDelegate.connect();
		}
	}

	@Override
	public void create() {
		eventManager.onEvent(IEvent.Name.SHOW_MAIN_VIEW);
	}

	@Override
	public void start() {
		// Drawn with the type at this moment, before subscribing; onVpnTypeChanged redraws later
		// changes.
		view.showView(userUseCase.user().type());
		userUseCase.addListener(this);
		// The view, itself a ClientListener, is passed to onClientStatus before it is added as a
		// listener. stop removes only the added registration.
		clientDelegate.onClientStatus(view);
		clientDelegate.addClientListener(view);
	}

	@Override
	public void stop() {
		userUseCase.removeListener(this);
		clientDelegate.removeClientListener(view);
	}

	@Override
	public void destroy() {
		eventManager.onEvent(IEvent.Name.HIDE_MAIN_VIEW);
	}

	@Override
	public void cancelVpnConnecting() {
		clientDelegate.cancelConnecting();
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
		view.showView(type);
	}
}
