/*
 * Binds IValidateAccountPresenter for the account-validation view. The module builds a
 * ValidateAccountPresenter from the stored view plus the config and user use cases.
 */
package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.presenter.IValidateAccountPresenter;
import com.zentetro.vpn.presenter.ValidateAccountPresenter;
import com.zentetro.vpn.view.IValidateAccountView;

import dagger.Provides;

@dagger.Module
public final class ValidateAccountViewModule
{
    private final IValidateAccountView view;

    public ValidateAccountViewModule(@NonNull IValidateAccountView view) {
        this.view = view;
    }
    
    @PerView
    @Provides
    IValidateAccountPresenter provideValidateAccountPresenter(IConfigUseCase configUseCase, IUserUseCase userUseCase)
    {
        return new ValidateAccountPresenter(view, configUseCase, userUseCase);
    }      
}
