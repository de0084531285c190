/*
 * Dagger module bound to one premium-tier view. It builds that view's presenter by passing the
 * stored view and five injected collaborators into a new VpnPremiumPresenter.
 */
package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.presenter.IVpnPremiumPresenter;
import com.zentetro.vpn.presenter.VpnPremiumPresenter;
import com.zentetro.vpn.view.IVpnPremiumView;

import dagger.Provides;

@dagger.Module
public final class VpnPremiumViewModule {
  private final IVpnPremiumView view;

  public VpnPremiumViewModule(@NonNull IVpnPremiumView view) {
    this.view = view;
  }

  @PerView
  @Provides
  IVpnPremiumPresenter provideVpnPremiumPresenter(IEventManager eventManager,
                                                  IApplicationUseCase applicationUseCase,
                                                  IConfigUseCase configUseCase,
                                                  IUserUseCase userUseCase,
                                                  ClientDelegate clientDelegate) {
    return new VpnPremiumPresenter(view, eventManager, applicationUseCase, configUseCase, userUseCase, clientDelegate);
  }
}
