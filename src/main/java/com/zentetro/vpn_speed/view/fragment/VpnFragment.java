/*
 * Shared base of the VPN screen. It binds the location label, the connect button and the error
 * text, and sends menu items and clicks to the presenter that a subclass supplies through
 * getPresenter(). It updates those views when the IVpnView callbacks report VPN events. The
 * connect button toggles according to the presenter's isConnected state, while its label follows
 * the connected, disconnected and error events. All errors share one text view, which is hidden
 * when there is nothing to show.
 */
package com.zentetro.vpn_speed.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetro.vpn.model.ILocation;
import com.zentetro.vpn.model.Rate;
import com.zentetro.vpn.model.error.IConnectionError;
import com.zentetro.vpn.model.error.IError;
import com.zentetro.vpn.model.error.IProfileError;
import com.zentetro.vpn.presenter.IVpnPresenter;
import com.zentetro.vpn.view.IRateView;
import com.zentetro.vpn.view.IVpnView;
import com.zentetro.vpn.view.dialog.BasicDialog;
import com.zentetro.vpn.view.fragment.BasicFragment;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.utils.ShareUtils;
import com.zentetro.vpn_speed.view.activity.SettingsActivity;
import com.zentetro.vpn_speed.view.dialog.LocationDialog;

/**
 * The VPN screen common to the free and the premium VPN
 */
public abstract class VpnFragment extends BasicFragment implements IVpnView {
    private static final String TAG_DIALOG_LOCATION = "dialog-location";

    @Bind(R.id.tv_location)
    protected TextView tvLocation;

    @Bind(R.id.btn_connect)
    protected Button btnConnect;

    @Bind(R.id.tv_error)
    protected TextView tvError;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, Android would not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound only here, once the layout exists, and the callbacks below use
        // tvLocation, btnConnect and tvError, which are null before this point.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.vpn, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_settings:
                SettingsActivity.start(getContext(), getPresenter().isConnected());
                return true;
            case R.id.menu_share:
                getPresenter().share();
                return true;
            case R.id.menu_what_is_my_ip:
                getPresenter().whatIsMyIp();
                return true;
            case R.id.menu_encourage_us:
                getPresenter().encourageUs();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btn_connect)
    public void onConnectClick() {
        // The action is chosen from the presenter's state and not from the button label, so a
        // stale label can't trigger the wrong call.
        if (getPresenter().isConnected()) {
            getPresenter().disconnect();
        } else {
            getPresenter().connect();
        }
    }

    @OnClick(R.id.tv_location)
    public void onLocationClick() {
        BasicDialog.show(getFragmentManager(), TAG_DIALOG_LOCATION, LocationDialog.class);
    }

    @Override
    public void onLocationSelected(@Nullable final ILocation location) {
        // Null means no location is chosen, so the label falls back to the select-location prompt.
        if (location != null) {
            tvLocation.setText(location.name());
        } else {
            tvLocation.setText(R.string.select_location);
        }
    }

    @Override
    public void onRated(@NonNull final Rate rate) {
    }

    @Override
    public void onVpnStart() {
        // A new attempt clears any error left over from the previous one.
        showError(null);
    }

    @Override
    public void onVpnConnecting(@NonNull final String message) {
    }

    @Override
    public void onVpnConnected() {
        btnConnect.setText(R.string.disconnect);
        showError(null);
    }

    @Override
    public void onVpnDisconnected() {
        btnConnect.setText(R.string.connect);
        showError(null);
    }

    @Override
    public void onVpnError(@NonNull final IError error) {
        // After any error the button offers Connect again.
        btnConnect.setText(R.string.connect);
        // A profile error that contains CODE_LOCATION_NOT_SELECTED shows the select-location
        // prompt, and one without that code clears the text.
        if (error instanceof IProfileError) {
            // Credentials errors are shown at their fields
            showError(((IProfileError) error).contains(IProfileError.CODE_LOCATION_NOT_SELECTED)
                    ? getString(R.string.select_location) : null);
        } else if (IConnectionError.CODE_AUTHENTICATION_FAILED == error.code()) {
            // Only these two connection codes get a message of their own, and every other error
            // clears the text rather than showing a generic one.
            showError(getString(R.string.error_authentication_failed));
        } else if (IConnectionError.CODE_CREDENTIALS_NOT_LOADED == error.code()) {
            showError(getString(R.string.error_credentials_not_loaded));
        } else {
            showError(null);
        }
    }

    /**
     * The host activity must implement IRateView.Delegate, otherwise this cast throws
     * ClassCastException.
     */
    @Override
    public void showRateView() {
        ((IRateView.Delegate) getActivity()).showRateView();
    }

    @Override
    public void showShareView() {
        // The message is the share_message string with two format arguments: the app name and then
        // the package name.
        ShareUtils.share(getContext(), getString(R.string.share_message, getString(R.string.app_name), getContext().getPackageName()));
    }

    @Override
    public void showWhatIsMyIpView(@NonNull final String url) {
        // The URL opens in whichever app handles ACTION_VIEW, and startActivity throws
        // ActivityNotFoundException if no app does.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Each subclass supplies its own presenter, and every click and menu action in this class goes
     * through it.
     */
    @NonNull
    protected abstract IVpnPresenter getPresenter();

    private void showError(@Nullable final String error) {
        tvError.setText(error);
        // A null error clears the text and sets GONE, so the empty view takes no room in the
        // layout.
        tvError.setVisibility(error != null ? View.VISIBLE : View.GONE);
    }
}
