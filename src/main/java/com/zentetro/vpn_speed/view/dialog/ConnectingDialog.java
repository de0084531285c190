/*
 * A non-cancelable dialog that shows a connection status line and a Cancel button. If the host
 * activity implements Listener, Cancel is reported to it and closing is left to it; otherwise the
 * dialog dismisses itself. Status text given before the dialog is shown is kept in a field and
 * written to the TextView in onShow, once the view exists.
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
import android.widget.TextView;

import com.zentetro.vpn.view.dialog.BasicDialog;
import com.zentetro.vpn_speed.R;

public final class ConnectingDialog extends BasicDialog
        implements DialogInterface.OnClickListener, DialogInterface.OnShowListener {
    private static final boolean CANCELABLE = false;

    private static final int BUTTON_CANCEL = DialogInterface.BUTTON_NEGATIVE;

    @Nullable
    private Listener listener;

    private String status;
    private TextView tvStatus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Listener) {
            // Only hosts that implement Listener are kept; any other host leaves listener null,
            // and Cancel then just dismisses.
            listener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With false, the back key and outside taps do not close the dialog, so it closes only
        // through Cancel handling or the host.
        setCancelable(CANCELABLE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setCancelable(CANCELABLE);
        // The title is the application's label resource.
        builder.setTitle(getContext().getApplicationInfo().labelRes);
        builder.setView(R.layout.dialog_connecting);

        final AlertDialog dialog = builder.create();
        // The button is created here, but onShow replaces its click listener, so this method is
        // reached only through that replacement.
        dialog.setButton(BUTTON_CANCEL, getContext().getString(android.R.string.cancel), this);
        dialog.setOnShowListener(this);

        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (BUTTON_CANCEL == which) {
            if (listener != null) {
                listener.onVpnConnectingCanceled();
            } else {
                // With no listener, nothing else would close the dialog, because the replaced
                // button listener no longer triggers AlertDialog's automatic dismiss.
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The status view exists only once the dialog is shown, so lookup and the pending status
        // text both wait for this callback.
        tvStatus = (TextView) ((AlertDialog) dialog).findViewById(R.id.tv_status);
        tvStatus.setText(status);
        ((AlertDialog) dialog).getButton(BUTTON_CANCEL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the click through onClick keeps a single Cancel path, and the dialog
                // stays open until the listener or dismiss closes it.
                ConnectingDialog.this.onClick(getDialog(), BUTTON_CANCEL);
            }
        });
    }

    /**
     * Before onShow, tvStatus is null and the text is stored for onShow to apply. After that, the
     * text goes straight to the view and the stored field is left unchanged.
     */
    public void updateStatus(@NonNull String status) {
        if (tvStatus == null) {
            this.status = status;
        } else {
            tvStatus.setText(status);
        }
    }

    public interface Listener {
        void onVpnConnectingCanceled();
    }
}
