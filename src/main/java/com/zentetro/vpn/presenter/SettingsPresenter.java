/*
 * Connects the settings screen to the stored settings and the VPN client. create sends the
 * SHOW_SETTINGS_VIEW event and gives the view the current user's VpnType. destroy sends only
 * HIDE_SETTINGS_VIEW, so calling the two as a pair keeps those events balanced. Reads and writes
 * go straight to the delegates with nothing cached here, so the view always gets what the
 * delegates hold at the moment of the call.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.Protocol;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.settings.ISettings;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.view.ISettingsView;

public final class SettingsPresenter implements ISettingsPresenter {

    private final ISettingsView view;
    private final IEventManager eventManager;
    private final IUserUseCase userUseCase;
    private final SettingsDelegate settingsDelegate;
    private final ClientDelegate clientDelegate;

    public SettingsPresenter(@NonNull ISettingsView view,
                             @NonNull IEventManager eventManager,
                             @NonNull IUserUseCase userUseCase,
                             @NonNull SettingsDelegate settingsDelegate,
                             @NonNull ClientDelegate clientDelegate) {
        this.view = view;
        this.eventManager = eventManager;
        this.userUseCase = userUseCase;
        this.settingsDelegate = settingsDelegate;
        this.clientDelegate = clientDelegate;
    }

    @Override
    public void create() {
        // The event is recorded before the view is shown.
        eventManager.onEvent(IEvent.Name.SHOW_SETTINGS_VIEW);
        // The user type is read once, at create time, and this class never pushes a later type
        // change to the view.
        view.showView(userUseCase.user().type());
    }

    @Override
    public void destroy() {
        eventManager.onEvent(IEvent.Name.HIDE_SETTINGS_VIEW);
    }

    @Override
    @NonNull
    public ISettings settings() {
        return settingsDelegate.settings();
    }

    @Override
    public boolean isVpnConnected() {
        // Asks the client at each call instead of caching the state, so the answer matches the
        // connection as it is right then.
        return clientDelegate.isConnected();
    }

    @Override
    public void setOneClickConnect(boolean oneClickConnect) {
        // Each setter writes through at once. There is no pending state and no separate save step.
        settingsDelegate.oneClickConnect(oneClickConnect);
    }

    @Override
    public void setConnectOnBoot(boolean connectOnBoot) {
        settingsDelegate.connectOnBoot(connectOnBoot);
    }

    @Override
    public void setProtocol(@NonNull Protocol protocol) {
        settingsDelegate.protocol(protocol);
    }
}
