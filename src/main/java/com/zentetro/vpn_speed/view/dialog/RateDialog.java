/*
 * A cancelable prompt that asks the user to rate the app and acts as the IRateView for an injected
 * IRatePresenter. The neutral button calls presenter.rate() and the negative button calls
 * presenter.later(). The presenter can call back showGooglePlayRateView to open the store page
 * through NavigationUtils. The custom title and the dialog share one rate-dialog style, and the
 * message is centred once shown.
 */
package com.zentetro.vpn_speed.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zentetro.vpn.presenter.IRatePresenter;
import com.zentetro.vpn.utils.NavigationUtils;
import com.zentetro.vpn.view.IRateView;
import com.zentetro.vpn.view.dialog.BasicDialog;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerRateViewComponent;
import com.zentetro.vpn_speed.di.module.RateViewModule;

import javax.inject.Inject;

public final class RateDialog extends BasicDialog
        implements IRateView, DialogInterface.OnShowListener, DialogInterface.OnClickListener {
    private static final boolean CANCELABLE = true;

    @Inject
    protected IRatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(CANCELABLE);

        DaggerRateViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .rateViewModule(new RateViewModule(this))
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is inflated through a wrapper with the same style as the builder below, so it
        // matches the dialog. It uses no parent and is not attached.
        final ContextThemeWrapper contextWrapper = new ContextThemeWrapper(getContext(), R.style.Theme_VpnSpeed_RateDialog);
        final View title = LayoutInflater.from(contextWrapper).inflate(R.layout.view_rate_title, null, false);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_VpnSpeed_RateDialog);

        builder.setCancelable(CANCELABLE);
        // The app name fills the title, the message and the rate button text through the same
        // format strings.
        final CharSequence appName = getString(getContext().getApplicationInfo().labelRes);
        ((TextView) title).setText(getString(R.string.rate, appName));
        builder.setCustomTitle(title);
        builder.setMessage(getString(R.string.rate_message, appName));
        builder.setNeutralButton(getString(R.string.rate, appName), this);
        builder.setNegativeButton(R.string.later, this);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(this);

        return dialog;
    }

    @Override
    public void showGooglePlayRateView() {
        NavigationUtils.showGooglePlayRateView(getContext());
    }

    /**
     * The message view exists only after show, so the horizontal centring is applied here.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        ((TextView)getDialog().findViewById(android.R.id.message)).setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both buttons were passed to the builder, so AlertDialog dismisses the dialog after
        // either one. Any other button value is ignored.
        switch (which) {
            case DialogInterface.BUTTON_NEUTRAL: {
                presenter.rate();
                break;
            }

            case DialogInterface.BUTTON_NEGATIVE: {
                presenter.later();
                break;
            }
        }
    }
}
