/*
 * A cancelable login dialog that acts as the IValidateAccountView for an injected presenter, with
 * the username and password fields handled by a CredentialsView helper. onShow finds the views,
 * hands the window's decor view to CredentialsView, re-wires Login and calls presenter.create();
 * onDismiss tears both down. Typed text reaches the presenter through the Listener callbacks.
 * Login or the keyboard's done action calls presenter.validate(). The presenter then switches
 * between progress (onLoading) and the form (onValidateError), or finishes the host activity on
 * success.
 */
package com.zentetro.vpn_speed.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.zentetro.vpn.model.error.IProfileError;
import com.zentetro.vpn.presenter.IValidateAccountPresenter;
import com.zentetro.vpn.view.IValidateAccountView;
import com.zentetro.vpn.view.dialog.BasicDialog;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerValidateAccountViewComponent;
import com.zentetro.vpn_speed.di.module.ValidateAccountViewModule;
import com.zentetro.vpn_speed.view.CredentialsView;

import javax.inject.Inject;

public final class ValidateAccountDialog extends BasicDialog
        implements IValidateAccountView, DialogInterface.OnShowListener, CredentialsView.Listener {
    private static final boolean CANCELABLE = true;

    private View credentials;
    private View progress;
    private Button btnValidate;
    /**
     * One helper lives as long as the fragment. It is attached to views in onShow and released in
     * onDismiss.
     */
    private final CredentialsView credentialsView = new CredentialsView();

    @Inject
    protected IValidateAccountPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(CANCELABLE);

        DaggerValidateAccountViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .validateAccountViewModule(new ValidateAccountViewModule(this))
                .build()
                .inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setCancelable(CANCELABLE);
        builder.setTitle(R.string.premium_account);
        builder.setView(R.layout.dialog_premium_account);
        // Passing null still creates the button, which onShow fetches and gives its own listener.
        builder.setPositiveButton(R.string.login, null);
        builder.setNegativeButton(android.R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(this);

        return dialog;
    }

    @Override
    public void setUsername(@Nullable String username) {
        credentialsView.setUsername(username);
    }

    @Override
    public void setPassword(@Nullable String password) {
        credentialsView.setPassword(password);
    }

    @Override
    public void onError(@Nullable IProfileError error) {
        credentialsView.onError(error);
    }

    @Override
    public void onLoading() {
        // The keyboard is hidden first, while the focused field is still visible.
        hideKeyboard();
        // Disabling Login blocks repeat validation during loading. onValidateError re-enables it.
        btnValidate.setEnabled(false);
        credentials.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onValidateSuccess() {
        // Success closes the whole host activity, not just this dialog.
        getActivity().finish();
    }

    @Override
    public void onValidateError() {
        btnValidate.setEnabled(true);
        credentials.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        // The generic validation error is shown on the username field.
        credentialsView.onUsernameError(getString(R.string.error_validation));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        final AlertDialog alertDialog = (AlertDialog) dialog;
        credentials = alertDialog.findViewById(R.id.validate_credentials);
        progress = alertDialog.findViewById(R.id.validate_progress);

        // This dialog is registered as the CredentialsView listener, which routes text changes and
        // the done action to the presenter.
        credentialsView.onViewCreated(alertDialog.getWindow().getDecorView(), getContext(), this);
        btnValidate = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Own listener so the dialog stays open while validating
        btnValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.validate();
            }
        });

        // The presenter is started only after all views and listeners are in place, so its first
        // view calls find them.
        presenter.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        credentialsView.onDestroyView();
        presenter.destroy();
    }

    @Override
    public void onUsernameChanged(@Nullable String username) {
        presenter.onUsernameChanged(username);
    }

    @Override
    public void onPasswordChanged(@Nullable String password) {
        presenter.onPasswordChanged(password);
    }

    @Override
    public void onActionDone() {
        presenter.validate();
    }

    private void hideKeyboard() {
        // With no focused view there is nothing to hide, and the method does nothing.
        final View view = getDialog().getCurrentFocus();

        if (null != view) {
            final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // After hiding, focus moves off the dialog's field onto the activity's window.
            getActivity().getWindow().getDecorView().requestFocus();
        }
    }
}
