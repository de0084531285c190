/*
 * Shows the premium VPN tier, which has a username and password form kept in a CredentialsView. As
 * the user edits the form, its listener callbacks forward each value to the injected premium
 * presenter, and the done action asks the presenter to connect. The presenter pushes stored
 * credentials back through setUsername and setPassword. Its state callbacks lock the form while
 * connected, unlock it when disconnected, and show profile errors in it.
 */
package com.zentetro.vpn_speed.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentetro.vpn.model.error.IError;
import com.zentetro.vpn.model.error.IProfileError;
import com.zentetro.vpn.presenter.IVpnPremiumPresenter;
import com.zentetro.vpn.presenter.IVpnPresenter;
import com.zentetro.vpn.view.IVpnPremiumView;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerVpnPremiumViewComponent;
import com.zentetro.vpn_speed.di.module.VpnPremiumViewModule;
import com.zentetro.vpn_speed.view.CredentialsView;

import javax.inject.Inject;

public final class VpnPremiumFragment extends VpnFragment implements IVpnPremiumView, CredentialsView.Listener {
    /**
     * The form helper is created once per fragment and outlives view recreation. onViewCreated
     * attaches it to the new view, and onDestroyView detaches it.
     */
    private final CredentialsView credentialsView = new CredentialsView();

    @Inject
    protected IVpnPremiumPresenter presenter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerVpnPremiumViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .vpnPremiumViewModule(new VpnPremiumViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_full, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The form is attached before presenter.create(), so any credentials the presenter pushes
        // reach live views.
        credentialsView.onViewCreated(view, getContext(), this);
        presenter.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        credentialsView.onDestroyView();
        presenter.destroy();
    }

    @Override
    public void setUsername(@Nullable final String username) {
        credentialsView.setUsername(username);
    }

    @Override
    public void setPassword(@Nullable final String password) {
        credentialsView.setPassword(password);
    }

    @Override
    public void onVpnError(@NonNull final IError error) {
        super.onVpnError(error);
        // Only profile errors are shown on the form, and every error also goes through the base
        // handling above.
        if (error instanceof IProfileError) {
            credentialsView.onError((IProfileError) error);
        }
    }

    @Override
    public void onVpnStart() {
        super.onVpnStart();
        // Passing null clears the previous form error when a new connection attempt starts.
        credentialsView.onError(null);
    }

    @Override
    public void onVpnConnected() {
        super.onVpnConnected();
        // The form is disabled while connected so the credentials cannot be edited mid-session,
        // and onVpnDisconnected enables it again.
        credentialsView.setEnabled(false);
    }

    @Override
    public void onVpnDisconnected() {
        super.onVpnDisconnected();
        credentialsView.setEnabled(true);
    }

    @Override
    public void onUsernameChanged(@Nullable final String username) {
        presenter.username(username);
    }

    @Override
    public void onPasswordChanged(@Nullable final String password) {
        presenter.password(password);
    }

    @Override
    public void onActionDone() {
        // The done action from the form starts the connection using the credentials already sent
        // to the presenter.
        presenter.connect();
    }

    @NonNull
    @Override
    protected IVpnPresenter getPresenter() {
        return presenter;
    }
}
