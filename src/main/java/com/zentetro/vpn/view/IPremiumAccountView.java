/*
 * View contract that receives an account string to display.
 */
package com.zentetro.vpn.view;

import android.support.annotation.NonNull;

public interface IPremiumAccountView {

    void showPremiumAccount(@NonNull String account);
}
