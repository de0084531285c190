package com.zentetro.vpn.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.di.component.ApplicationComponent;

/**
 * Abstract preference fragment that shares methods and properties between all implementations
 */
public abstract class BasicPreferenceFragment extends PreferenceFragmentCompat {
    @NonNull
    public final ApplicationComponent getApplicationComponent() {
        // Valid only while attached to an activity whose application is a BasicApplication;
        // otherwise the cast fails.
        return ((BasicApplication)getActivity().getApplication()).getComponent();
    }
}
