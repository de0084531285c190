/*
 * Fills the five protected dependency fields of a BasicApplication from the providers it was built
 * with. The constructor and create only store the providers. Each injectMembers call first lets
 * the Application-level injector run, then asks every provider for a value and assigns it to the
 * matching field.
 */
package com.zentetro.vpn;

import android.app.Application;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IEventUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IAdsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicApplication_MembersInjector implements MembersInjector<BasicApplication> {
  private final MembersInjector<Application> supertypeInjector;
  private final Provider<IAdsFactory> adsFactoryProvider;
  private final Provider<IEventUseCase> eventUseCaseProvider;
  private final Provider<IApplicationUseCase> applicationUseCaseProvider;
  private final Provider<IConfigUseCase> configUseCaseProvider;
  private final Provider<IUserUseCase> userUseCaseProvider;

  public BasicApplication_MembersInjector(
      MembersInjector<Application> supertypeInjector,
      Provider<IAdsFactory> adsFactoryProvider,
      Provider<IEventUseCase> eventUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adsFactoryProvider != null;
    this.adsFactoryProvider = adsFactoryProvider;
    assert eventUseCaseProvider != null;
    this.eventUseCaseProvider = eventUseCaseProvider;
    assert applicationUseCaseProvider != null;
    this.applicationUseCaseProvider = applicationUseCaseProvider;
    assert configUseCaseProvider != null;
    this.configUseCaseProvider = configUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public void injectMembers(BasicApplication instance) {
    // A null target fails at once with a message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers anew; whether the same instances come back is up to the
    // providers.
    instance.adsFactory = adsFactoryProvider.get();
    instance.eventUseCase = eventUseCaseProvider.get();
    instance.applicationUseCase = applicationUseCaseProvider.get();
    instance.configUseCase = configUseCaseProvider.get();
    instance.userUseCase = userUseCaseProvider.get();
  }

  /**
   * Only forwards to the constructor, so the same non-null expectations apply.
   */
  public static MembersInjector<BasicApplication> create(
      MembersInjector<Application> supertypeInjector,
      Provider<IAdsFactory> adsFactoryProvider,
      Provider<IEventUseCase> eventUseCaseProvider,
      Provider<IApplicationUseCase> applicationUseCaseProvider,
      Provider<IConfigUseCase> configUseCaseProvider,
      Provider<IUserUseCase> userUseCaseProvider) {
    return new BasicApplication_MembersInjector(
        supertypeInjector,
        adsFactoryProvider,
        eventUseCaseProvider,
        applicationUseCaseProvider,
        configUseCaseProvider,
        userUseCaseProvider);
  }
}
