package com.zentetro.vpn.view.dialog;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.di.component.ApplicationComponent;

/**
 * Abstract class dialog that shares methods and properties between all implementations
 */
public abstract class BasicDialog extends AppCompatDialogFragment {
    @NonNull
    public final ApplicationComponent getApplicationComponent() {
        // Call only while attached to an activity whose application is a BasicApplication;
        // otherwise getActivity() or the cast fails.
        return ((BasicApplication)getActivity().getApplication()).getComponent();
    }

    /**
     * Show dialog
     * @param fragmentManager fragment manager
     * @param tag fragment tag
     * @param clz fragment class
     */
    public static void show(@NonNull FragmentManager fragmentManager, @NonNull String tag, @NonNull Class<? extends BasicDialog> clz) {
        BasicDialog dialog = (BasicDialog) fragmentManager.findFragmentByTag(tag);
        if (dialog == null) {
            try {
                // Subclasses need a public no-argument constructor; if instantiation fails,
                // nothing is shown.
                dialog = clz.newInstance();
            } catch (Exception e) {
                return;
            }
        }

        // Skips showing when already added, so repeated calls never stack a second copy.
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, tag);
        }
    }

    /**
     * Dismiss dialog
     * @param fragmentManager fragment manager
     * @param tag fragment tag
     */
    public static void dismiss(@NonNull FragmentManager fragmentManager, @NonNull String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Also false for null, so a missing tag or a non-dialog fragment is ignored.
        if (fragment instanceof BasicDialog) {
            BasicDialog dialog = (BasicDialog)fragment;
            if (dialog.isAdded()) {
                dialog.dismiss();
            }
        }
    }
}
