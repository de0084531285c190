/*
 * Shared base for the VPN screen presenters. It is generic in the view type so that subclasses can
 * call their own view methods. create pushes the saved location to the view and registers the view
 * as both application and client listener. It then asks the client to report its current status to
 * the view at once. destroy removes those two registrations. The final action methods either
 * forward to the client delegate or record an event and then open a screen on the view. Subclasses
 * call super first in create and destroy.
 */
package com.zentetro.vpn.presenter;

import android.support.annotation.NonNull;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEvent;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.view.IVpnView;

public abstract class VpnPresenter<View extends IVpnView> implements IVpnPresenter {

    /**
     * These fields are protected so that subclasses can reach the same view, use cases and client.
     */
    protected final View view;
    protected final IEventManager eventManager;
    protected final IApplicationUseCase applicationUseCase;
    protected final IConfigUseCase configUseCase;
    protected final IUserUseCase userUseCase;
    protected final ClientDelegate clientDelegate;


    public VpnPresenter(@NonNull View view,
                        @NonNull IEventManager eventManager,
                        @NonNull IApplicationUseCase applicationUseCase,
                        @NonNull IConfigUseCase configUseCase,
                        @NonNull IUserUseCase userUseCase,
                        @NonNull ClientDelegate clientDelegate) {
        this.view = view;
        this.eventManager = eventManager;
        this.applicationUseCase = applicationUseCase;
        this.configUseCase = configUseCase;
        this.userUseCase = userUseCase;
        this.clientDelegate = clientDelegate;
    }

    @Override
    public void create() {
        // The current location is pushed before the listener is added, so the view starts with the
        // selection that is already saved.
        view.onLocationSelected(applicationUseCase.location());
        applicationUseCase.addListener(view);
        clientDelegate.addClientListener(view);
        // Reports the status right away, so the view does not wait for the next client change to
        // show it.
        clientDelegate.onClientStatus(view);
    }

    @Override
    public void destroy() {
        applicationUseCase.removeListener(view);
        clientDelegate.removeClientListener(view);
    }

    @Override
    public final boolean isConnected() {
        return clientDelegate.isConnected();
    }

    @Override
    public final void connect() {
        clientDelegate.connect();
    }

    @Override
    public final void disconnect() {
        clientDelegate.disconnect();
    }

    @Override
    public final void share() {
        // Each click handler records its event before opening the screen.
        eventManager.onEvent(IEvent.Name.SHARE_CLICKED);
        view.showShareView();
    }

    @Override
    public final void whatIsMyIp() {
        eventManager.onEvent(IEvent.Name.WHAT_IS_MY_IP_CLICKED);
        // The URL is read from the config at click time, so a refreshed config takes effect
        // without recreating the presenter.
        view.showWhatIsMyIpView(configUseCase.config().whatIsMyIpUrl());
    }

    @Override
    public final void encourageUs() {
        eventManager.onEvent(IEvent.Name.ENCOURAGE_US_CLICKED);
        view.showRateView();
    }

    @Override
    public final void loadUser() {
        // Passes only the config's user-service domain, with no username, unlike
        // ValidateAccountPresenter.validate.
        userUseCase.loadUser(configUseCase.config().userServiceDomain());
    }
}
