/*
 * Base activity that gives subclasses the application's dependency component, fragment replacement
 * and status bar tinting.
 */
package com.zentetro.vpn.view.activity;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.di.component.ApplicationComponent;
import com.zentetro.vpn.view.fragment.BasicFragment;

public class BasicActivity extends AppCompatActivity {

    @NonNull
    public final ApplicationComponent getApplicationComponent() {
        // Assumes the Application object is a BasicApplication. Any other type makes this cast
        // throw ClassCastException.
        return ((BasicApplication) getApplication()).getComponent();
    }

    protected final void replaceFragment(@IdRes int containerViewId, @NonNull BasicFragment fragment) {
        // commit throws IllegalStateException if called after the activity's state has been saved,
        // so callers must replace fragments before that point.
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
    }

    protected void setStatusBarColor(@ColorRes int colorId) {
        // Window.setStatusBarColor exists only from API 21. On older devices the call is skipped
        // and the default color stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }
}
