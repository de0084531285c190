/*
 * Shows the premium account page in a WebView and lets the page hand credentials back. onCreate
 * injects the presenter through a Dagger component, enables JavaScript, adds a bridge object, and
 * makes the login button open the account validation dialog; it calls presenter.create() last.
 * showPremiumAccount loads the string it receives as a URL. When the page calls the bridge, the
 * credentials reach the presenter on the UI thread and the screen closes. The presenter is
 * destroyed along with the activity.
 */
package com.zentetro.vpn_speed.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zentetro.vpn.presenter.IPremiumAccountPresenter;
import com.zentetro.vpn.view.IPremiumAccountView;
import com.zentetro.vpn.view.activity.BasicActivity;
import com.zentetro.vpn.view.dialog.BasicDialog;
import com.zentetro.vpn_speed.R;
import com.zentetro.vpn_speed.di.component.DaggerPremiumAccountViewComponent;
import com.zentetro.vpn_speed.di.module.PremiumAccountModule;
import com.zentetro.vpn_speed.view.dialog.ValidateAccountDialog;

import javax.inject.Inject;

/**
 * Premium account screen: the account page, and login with an existing account
 */
public final class PremiumAccountActivity extends BasicActivity implements IPremiumAccountView {
    private static final String TAG_DIALOG_VALIDATE_ACCOUNT = "dialog-validate-account";
    /**
     * The page reaches the bridge under this global name, so renaming it breaks the page's calls.
     */
    private static final String JAVASCRIPT_INTERFACE = "VpnMaster";

    @Inject
    protected IPremiumAccountPresenter presenter;

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before presenter.create() below, because the presenter field is
        // null until inject runs.
        DaggerPremiumAccountViewComponent.builder()
                .applicationComponent(getApplicationComponent())
                .premiumAccountModule(new PremiumAccountModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_premium_account);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new PremiumAccountInterface(), JAVASCRIPT_INTERFACE);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag lets the fragment manager find this dialog again by name.
                BasicDialog.show(getSupportFragmentManager(), TAG_DIALOG_VALIDATE_ACCOUNT, ValidateAccountDialog.class);
            }
        });

        presenter.create();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showPremiumAccount(@NonNull String account) {
        webView.loadUrl(account);
    }

    // The premium account page reports the account it made through this interface
    final class PremiumAccountInterface {
        @JavascriptInterface
        public void onPremiumAccount(final String username, final String password) {
            // JavaScript interface methods run on a WebView background thread, so the presenter
            // call and finish() are moved to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    presenter.onPremiumAccount(username, password);
                    finish();
                }
            });
        }
    }
}
