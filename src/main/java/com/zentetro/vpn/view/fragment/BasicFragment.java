package com.zentetro.vpn.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.di.component.ApplicationComponent;

/**
 * Abstract fragment that shares methods and properties between all implementations
 */
public abstract class BasicFragment extends Fragment {
    @NonNull
    public final ApplicationComponent getApplicationComponent() {
        // Call only while attached to an activity whose application is a BasicApplication, or the
        // cast fails.
        return ((BasicApplication)getActivity().getApplication()).getComponent();
    }
}
