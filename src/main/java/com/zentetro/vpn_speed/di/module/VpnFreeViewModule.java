/*
 * Dagger module bound to one free-tier view. It builds that view's presenter by passing the stored
 * view and five injected collaborators into a new VpnFreePresenter.
 */
package com.zentetro.vpn_speed.di.module;

import android.support.annotation.NonNull;

import com.zentetro.vpn.di.PerView;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.presenter.IVpnFreePresenter;
import com.zentetro.vpn.presenter.VpnFreePresenter;
import com.zentetro.vpn.view.IVpnFreeView;

import dagger.Provides;

@dagger.Module
public final class VpnFreeViewModule {
  private final IVpnFreeView view;

  public VpnFreeViewModule(@NonNull IVpnFreeView view) {
    this.view = view;
  }

  @PerView
  @Provides
  IVpnFreePresenter provideVpnFreePresenter(IEventManager eventManager,
                                            IApplicationUseCase applicationUseCase,
                                            IConfigUseCase configUseCase,
                                            IUserUseCase userUseCase,
                                            ClientDelegate clientDelegate) {
    return new VpnFreePresenter(view, eventManager, applicationUseCase, configUseCase, userUseCase, clientDelegate);
  }
}
