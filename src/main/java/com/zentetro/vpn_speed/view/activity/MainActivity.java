/*
 * Main screen that renders what an injected IMainPresenter reports. It swaps the content fragment
 * for the free or premium VPN view, recolours status bar, toolbar, title and background for the on
 * and off states, and shows or dismisses a connecting dialog. onCreate injects the presenter
 * through Dagger before setting the layout and binding views. The activity's create, start, stop
 * and destroy steps are mirrored to the presenter.
 */
package com.zentetro.vpn_speed.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentetro.vpn.model.VpnType;
import com.zentetro.vpn.model.error.IError;
import com.zentetro.vpn.presenter.IMainPresenter;
import com.zentetro.vpn.view.IMainView;
import com.zentetro.vpn.view.activity.BasicActivity;
import com.zentetro.vpn.view.fragment.BasicFragment;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerMainViewComponent;
import com.zentetro.vpn_speed.di.module.MainViewModule;
import com.zentetro.vpn_speed.view.dialog.ConnectingDialog;
import com.zentetro.vpn_speed.view.dialog.RateDialog;
import com.zentetro.vpn_speed.view.fragment.VpnFreeFragment;
import com.zentetro.vpn_speed.view.fragment.VpnPremiumFragment;

import javax.inject.Inject;

/**
 * Main screen of app
 *
 */
public final class MainActivity extends BasicActivity implements IMainView, ConnectingDialog.Listener {
    /**
     * Tags under which dialogs are added to the fragment manager; onVpnConnecting finds the
     * connecting dialog by its tag, so show, dismiss and lookup must use the same value.
     */
    private static final String TAG_DIALOG_RATE = "dialog-rate";
    private static final String TAG_DIALOG_CONNECTING = "dialog-connecting";

    @Inject
    protected IMainPresenter presenter;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    protected TextView toolbarTitle;

    @Bind(R.id.content)
    protected ViewGroup content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dagger
        final MainViewModule module = new MainViewModule(this);
        // Injection runs first so presenter is set before the onAppLaunched call below and every
        // lifecycle callback.
        DaggerMainViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .mainViewModule(module)
                .build()
                .inject(this);

        // View
        setContentView(R.layout.activity_main);
        // Binding needs the layout already set, since the views are found in it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden so only the custom toolbarTitle view shows the name.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        final Intent intent = getIntent();
        // Reported only when started with ACTION_MAIN; recreating the activity, for example on
        // rotation, keeps the same intent, so this call repeats.
        if (intent != null && Intent.ACTION_MAIN.equals(intent.getAction())) {
            presenter.onAppLaunched();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // presenter.create runs after onCreate has finished, so the views and toolbar are already
        // set up.
        presenter.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onVpnError(@NonNull IError error) {
        // An error is shown exactly like a disconnect; the error value itself is not used.
        onVpnDisconnected();
    }

    @Override
    public void onVpnStart() {
        // Uses the off colours like onVpnDisconnected, but opens the connecting dialog instead of
        // dismissing it and does not invalidate the menu.
        setStatusBarColor(R.color.primary_dark_off);
        toolbar.setBackgroundResource(R.color.primary_off);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_overflow_off_24dp));
        toolbarTitle.setText(toolbarTitleSpannable(R.color.secondary_text_off, R.color.secondary_off));
        content.setBackgroundResource(R.color.secondary_off);
        ConnectingDialog.show(getSupportFragmentManager(), TAG_DIALOG_CONNECTING, ConnectingDialog.class);
    }

    @Override
    public void onVpnConnecting(@NonNull String status) {
        final ConnectingDialog dialog = (ConnectingDialog) getSupportFragmentManager()
                .findFragmentByTag(TAG_DIALOG_CONNECTING);
        // If the dialog is not currently added, for example already dismissed, the status update
        // is dropped.
        if (dialog != null) {
            dialog.updateStatus(status);
        }
    }

    @Override
    public void onVpnConnected() {
        setStatusBarColor(R.color.primary_dark_on);
        toolbar.setBackgroundResource(R.color.primary_on);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_overflow_on_24dp));
        toolbarTitle.setText(toolbarTitleSpannable(R.color.secondary_text_on, R.color.secondary_on));
        content.setBackgroundResource(R.color.secondary_on);
        ConnectingDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_CONNECTING);
        // Invalidates the options menu so it is rebuilt for the new state.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onVpnDisconnected() {
        setStatusBarColor(R.color.primary_dark_off);
        toolbar.setBackgroundResource(R.color.primary_off);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_overflow_off_24dp));
        toolbarTitle.setText(toolbarTitleSpannable(R.color.secondary_text_off, R.color.secondary_off));
        content.setBackgroundResource(R.color.secondary_off);
        ConnectingDialog.dismiss(getSupportFragmentManager(), TAG_DIALOG_CONNECTING);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showRateView() {
        RateDialog.show(getSupportFragmentManager(), TAG_DIALOG_RATE, RateDialog.class);
    }

    @Override
    public void showView(@NonNull VpnType type) {
        // Any other VpnType leaves the current fragment in place.
        switch (type) {
            case FREE:
                replaceFragment(new VpnFreeFragment());
                break;
            case PREMIUM:
                replaceFragment(new VpnPremiumFragment());
                break;
        }
    }

    @Override
    public void onVpnConnectingCanceled() {
        presenter.cancelVpnConnecting();
    }

    private void replaceFragment(@NonNull BasicFragment fragment) {
        // Places the fragment into the R.id.content container through BasicActivity's
        // replaceFragment.
        replaceFragment(R.id.content, fragment);
    }

    @NonNull
    private Spannable toolbarTitleSpannable(@ColorRes int firstColor, @ColorRes int lastColor) {
        // Uppercases the app name and styles it in two parts: indices 0 to 2 bold in firstColor,
        // and index 4 to the end in lastColor, while index 3 keeps the default style; a name like
        // "ABC DEF" gives bold coloured "ABC", plain space, coloured "DEF". The name needs at
        // least four characters, or setSpan fails on the out-of-range index.
        final Spannable spannable = new SpannableString(getString(R.string.app_name).toUpperCase());
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(firstColor)), 0, 3, 0);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(lastColor)), 4, spannable.length(), 0);
        return spannable;
    }
}
