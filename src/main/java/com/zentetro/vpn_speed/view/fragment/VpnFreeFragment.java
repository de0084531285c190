/*
 * Shows the free VPN tier: the renew-session button, the countdown timer, the premium upsell and a
 * banner ad slot. Dagger injects an ad factory and a free-tier presenter in onCreate, and
 * ButterKnife binds the views in onViewCreated before the presenter starts. The presenter then
 * drives the screen through the IVpnFreeView callbacks. State callbacks toggle the session and
 * upsell views, ticks update the countdown, and banner calls swap ad views inside the container.
 * onDestroyView removes the banner, unbinds the views and destroys the presenter.
 */
package com.zentetro.vpn_speed.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetro.vpn.model.IAdProvider;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IBannerAd;
import com.zentetro.vpn.model.error.IConnectionError;
import com.zentetro.vpn.model.error.IError;
import com.zentetro.vpn.presenter.IVpnFreePresenter;
import com.zentetro.vpn.presenter.IVpnPresenter;
import com.zentetro.vpn.view.IVpnFreeView;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerVpnFreeViewComponent;
import com.zentetro.vpn_speed.di.module.VpnFreeViewModule;
import com.zentetro.vpn_speed.view.activity.PremiumAccountActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class VpnFreeFragment extends VpnFragment implements IVpnFreeView {

    /**
     * Pads each of hours, minutes and seconds to two digits. Hours do not wrap, so a value of 100
     * hours or more prints three digits.
     */
    private static final String FORMAT_TIME = "%02d:%02d:%02d";

    @Bind(R.id.img_btn_renew_session)
    protected ImageButton imgBtnRenewSession;

    @Bind(R.id.tv_timer)
    protected TextView tvTimer;

    @Bind(R.id.btn_premium)
    protected Button btnPremium;

    @Bind(R.id.tv_premium)
    protected TextView tvPremium;

    @Bind(R.id.banner_container)
    protected FrameLayout bannerContainer;

    @Inject
    protected IAdsFactory adsFactory;

    @Inject
    protected IVpnFreePresenter presenter;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so the presenter exists before onViewCreated calls
        // presenter.create(), and the module receives this fragment as the view.
        DaggerVpnFreeViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .vpnFreeViewModule(new VpnFreeViewModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_free, container, false);
    }

    @Override
    public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before presenter.create(), because the presenter's callbacks write to
        // these bound fields.
        ButterKnife.bind(this, view);
        presenter.create();
    }

    @Override
    public void onDestroyView() {
        // Runs before unbind, because hideBannerAd reads bannerContainer and unbind nulls that
        // field.
        hideBannerAd();
        super.onDestroyView();
        ButterKnife.unbind(this);
        presenter.destroy();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.vpn_free, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;
        // The premium menu item behaves the same as tapping the premium button.
        if (R.id.menu_premium_account == item.getItemId()) {
            onPremiumVpn();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void showBannerAd(@NonNull final IBannerAd bannerAd) {
        // Clears any current banner first, so a new banner replaces the old one instead of
        // stacking. If the providers are null or the factory returns null, the container is left
        // empty.
        hideBannerAd();
        final IAdProvider[] providers = bannerAd.providers();
        if (null != providers) {
            final View createdBanner = adsFactory.createBanner(providers);
            if (null != createdBanner) {
                bannerContainer.addView(createdBanner);
            }
        }
    }

    @Override
    public void hideBannerAd() {
        // Each ad view is handed back to the factory to be destroyed before the container drops
        // all of its children.
        for (int i = 0; i < bannerContainer.getChildCount(); ++i) {
            adsFactory.destroyBanner(bannerContainer.getChildAt(i));
        }
        bannerContainer.removeAllViews();
    }

    @Override
    public void onVpnError(@NonNull final IError error) {
        super.onVpnError(error);
        // Every error hides the renew button and the timer. Only connection errors change the
        // premium upsell, so other errors leave it as it was.
        imgBtnRenewSession.setVisibility(View.GONE);
        tvTimer.setVisibility(View.GONE);
        if (error instanceof IConnectionError) {
            // When the free session has ended, the HTML error text is filled with the session
            // length in minutes (for example, 1800000 ms gives 30) and the upsell is shown.
            if (IConnectionError.CODE_FREE_SESSION_ENDED == error.code()) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(Html.fromHtml(
                        getString(R.string.error_free_session_ended,
                                TimeUnit.MILLISECONDS.toMinutes(presenter.sessionDurationMillis()))));
                btnPremium.setVisibility(View.VISIBLE);
                tvPremium.setVisibility(View.VISIBLE);
            } else {
                btnPremium.setVisibility(View.GONE);
                tvPremium.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVpnStart() {
        super.onVpnStart();
        imgBtnRenewSession.setVisibility(View.GONE);
        tvTimer.setVisibility(View.GONE);
        btnPremium.setVisibility(View.GONE);
        tvPremium.setVisibility(View.GONE);
    }

    @Override
    public void onVpnConnected() {
        super.onVpnConnected();
        // While connected, the renew button and countdown are visible and the upsell is hidden.
        imgBtnRenewSession.setVisibility(View.VISIBLE);
        tvTimer.setVisibility(View.VISIBLE);
        btnPremium.setVisibility(View.GONE);
        tvPremium.setVisibility(View.GONE);
    }

    @Override
    public void onVpnDisconnected() {
        super.onVpnDisconnected();
        imgBtnRenewSession.setVisibility(View.GONE);
        tvTimer.setVisibility(View.GONE);
        btnPremium.setVisibility(View.GONE);
        tvPremium.setVisibility(View.GONE);
    }

    @Override
    public void onFreeSessionTick(final long leftMillis) {
        // Called with the time remaining in the session. For example, 3723000 ms displays as
        // "01:02:03".
        tvTimer.setText(formatTime(leftMillis));
    }

    @OnClick(R.id.img_btn_renew_session)
    public void onRenewFreeSession() {
        presenter.renewFreeSession();
    }

    @OnClick(R.id.btn_premium)
    public void onPremiumVpn() {
        startActivity(new Intent(getContext(), PremiumAccountActivity.class));
    }

    @Override
    @NonNull
    protected IVpnPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    private String formatTime(final long millis) {
        final long hours = TimeUnit.MILLISECONDS.toHours(millis);
        // Each field is truncated, not rounded. For 3723000 ms, toHours gives 1, toMinutes gives
        // 62 % 60 = 2, and toSeconds gives 3723 % 60 = 3. Any value under one second shows as
        // 00:00:00.
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % TimeUnit.HOURS.toMinutes(1);
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1);
        // The default locale is used, so the digits follow the device locale.
        return String.format(Locale.getDefault(), FORMAT_TIME, hours, minutes, seconds);
    }
}
