/*
 * Fills VpnFreeFragment's injected fields for Dagger. It first runs the injector for VpnFragment
 * so the inherited fields are set, and then sets adsFactory and presenter from their providers.
 * The create factory simply builds the injector from those three dependencies.
 */
package com.zentetro.vpn_speed.view.fragment;

import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.presenter.IVpnFreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VpnFreeFragment_MembersInjector implements MembersInjector<VpnFreeFragment> {
    private final MembersInjector<VpnFragment> supertypeInjector;
    private final Provider<IAdsFactory> adsFactoryProvider;
    private final Provider<IVpnFreePresenter> presenterProvider;

    public VpnFreeFragment_MembersInjector(MembersInjector<VpnFragment> supertypeInjector, Provider<IAdsFactory> adsFactoryProvider, Provider<IVpnFreePresenter> presenterProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise, null dependencies are
        // stored without any check.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert adsFactoryProvider != null;
        this.adsFactoryProvider = adsFactoryProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(VpnFreeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are injected before this class's own fields.
        supertypeInjector.injectMembers(instance);
        // A provider is queried on each injection, and its binding decides whether it returns a
        // new or a shared instance.
        instance.adsFactory = adsFactoryProvider.get();
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<VpnFreeFragment> create(MembersInjector<VpnFragment> supertypeInjector, Provider<IAdsFactory> adsFactoryProvider, Provider<IVpnFreePresenter> presenterProvider) {
        return new VpnFreeFragment_MembersInjector(supertypeInjector, adsFactoryProvider, presenterProvider);
    }
}
