/*
 * Implements ApplicationComponent by holding one Provider per binding, each wrapping a module
 * factory in ScopedProvider, so the first get() creates the object and later calls return that
 * same instance. The Builder collects module instances, and build() hands them to initialize().
 * initialize() creates the providers in dependency order, passing earlier providers into later
 * factories. The getters and inject methods only read these providers, so objects are created on
 * first request rather than at build time. Each built component keeps its own caches, so two
 * components share no objects.
 */
package com.zentetro.vpn.di.component;

import android.content.Context;

import com.zentetro.vpn.BasicApplication;
import com.zentetro.vpn.BasicApplication_MembersInjector;
import com.zentetro.vpn.crypt.ICrypt;
import com.zentetro.vpn.di.module.AdsModule;
import com.zentetro.vpn.di.module.AdsModule_ProvideAdsFactoryFactory;
import com.zentetro.vpn.di.module.ApplicationModule;
import com.zentetro.vpn.di.module.ApplicationModule_ProvideApplicationRepositoryFactory;
import com.zentetro.vpn.di.module.ApplicationModule_ProvideApplicationUseCaseFactory;
import com.zentetro.vpn.di.module.ClientModule;
import com.zentetro.vpn.di.module.ClientModule_ProvideVpnClientFactory;
import com.zentetro.vpn.di.module.ClientModule_ProvideVpnPrepareListenerFactory;
import com.zentetro.vpn.di.module.ConfigModule;
import com.zentetro.vpn.di.module.ConfigModule_ProvideConfigRepositoryFactory;
import com.zentetro.vpn.di.module.ConfigModule_ProvideConfigUseCaseFactory;
import com.zentetro.vpn.di.module.ConfigModule_ProvideLocalConfigRepositoryFactory;
import com.zentetro.vpn.di.module.ContextModule;
import com.zentetro.vpn.di.module.ContextModule_ProvideContextFactory;
import com.zentetro.vpn.di.module.CryptModule;
import com.zentetro.vpn.di.module.CryptModule_ProvideCryptFactory;
import com.zentetro.vpn.di.module.EventModule;
import com.zentetro.vpn.di.module.EventModule_ProvideEventManagerFactory;
import com.zentetro.vpn.di.module.EventModule_ProvideEventUseCaseFactory;
import com.zentetro.vpn.di.module.SettingsModule;
import com.zentetro.vpn.di.module.SettingsModule_ProvideSettingsCacheFactory;
import com.zentetro.vpn.di.module.SettingsModule_ProvideSettingsDelegateFactory;
import com.zentetro.vpn.di.module.SettingsModule_ProvideSettingsRepositoryFactory;
import com.zentetro.vpn.di.module.UserModule;
import com.zentetro.vpn.di.module.UserModule_ProvideUserLocalRepositoryFactory;
import com.zentetro.vpn.di.module.UserModule_ProvideUserRepositoryFactory;
import com.zentetro.vpn.di.module.UserModule_ProvideUserUseCaseFactory;
import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.interactor.IEventUseCase;
import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.model.IAdsFactory;
import com.zentetro.vpn.model.IEventManager;
import com.zentetro.vpn.model.client.ClientDelegate;
import com.zentetro.vpn.model.client.VpnPrepareListener;
import com.zentetro.vpn.model.settings.SettingsDelegate;
import com.zentetro.vpn.receiver.BootReceiver;
import com.zentetro.vpn.repository.IApplicationRepository;
import com.zentetro.vpn.repository.IConfigLocalRepository;
import com.zentetro.vpn.repository.IConfigRepository;
import com.zentetro.vpn.repository.IUserLocalRepository;
import com.zentetro.vpn.repository.IUserRepository;
import com.zentetro.vpn.repository.settings.ISettingsCache;
import com.zentetro.vpn.repository.settings.ISettingsRepository;
import com.zentetro.vpn.view.activity.SupportVpnActivity;
import com.zentetro.vpn.view.activity.SupportVpnActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize() and never reassigned, so each cached instance lives
 * as long as this component does.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<IAdsFactory> provideAdsFactoryProvider;

  private Provider<IEventUseCase> provideEventUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IApplicationRepository> provideApplicationRepositoryProvider;

  private Provider<IApplicationUseCase> provideApplicationUseCaseProvider;

  private Provider<ICrypt> provideCryptProvider;

  private Provider<IConfigRepository> provideConfigRepositoryProvider;

  private Provider<IConfigLocalRepository> provideLocalConfigRepositoryProvider;

  private Provider<IConfigUseCase> provideConfigUseCaseProvider;

  private Provider<IUserRepository> provideUserRepositoryProvider;

  private Provider<IUserLocalRepository> provideUserLocalRepositoryProvider;

  private Provider<IUserUseCase> provideUserUseCaseProvider;

  private MembersInjector<BasicApplication> basicApplicationMembersInjector;

  private Provider<IEventManager> provideEventManagerProvider;

  private Provider<ISettingsCache> provideSettingsCacheProvider;

  private Provider<ISettingsRepository> provideSettingsRepositoryProvider;

  private Provider<SettingsDelegate> provideSettingsDelegateProvider;

  private Provider<ClientDelegate> provideVpnClientProvider;

  private Provider<VpnPrepareListener> provideVpnPrepareListenerProvider;

  private MembersInjector<SupportVpnActivity> supportVpnActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked or defaulted every
   * module before initialize() reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider references it is given at creation time, so a provider must
   * be assigned before any later provider that takes it; moving a line above its dependencies
   * would hand that factory a null field.
   */
  private void initialize(final Builder builder) {
    this.provideAdsFactoryProvider =
        ScopedProvider.create(AdsModule_ProvideAdsFactoryFactory.create(builder.adsModule));

    // Takes the ads factory provider, which is why it comes after the assignment above.
    this.provideEventUseCaseProvider =
        ScopedProvider.create(
            EventModule_ProvideEventUseCaseFactory.create(
                builder.eventModule, provideAdsFactoryProvider));

    // The context provider feeds the application repository, local config repository, user local
    // repository, settings cache and client, so it is set before all of them.
    this.provideContextProvider =
        ScopedProvider.create(ContextModule_ProvideContextFactory.create(builder.contextModule));

    this.provideApplicationRepositoryProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationRepositoryFactory.create(
                builder.applicationModule, provideContextProvider));

    this.provideApplicationUseCaseProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApplicationUseCaseFactory.create(
                builder.applicationModule, provideApplicationRepositoryProvider));

    // The same scoped crypt provider is handed to both the config repository and the user
    // repository, so any ICrypt they obtain is one shared instance.
    this.provideCryptProvider =
        ScopedProvider.create(CryptModule_ProvideCryptFactory.create(builder.cryptModule));

    this.provideConfigRepositoryProvider =
        ScopedProvider.create(
            ConfigModule_ProvideConfigRepositoryFactory.create(
                builder.configModule, provideCryptProvider));

    this.provideLocalConfigRepositoryProvider =
        ScopedProvider.create(
            ConfigModule_ProvideLocalConfigRepositoryFactory.create(
                builder.configModule, provideContextProvider));

    // Combines the remote config repository and the local one, so both providers must already
    // exist.
    this.provideConfigUseCaseProvider =
        ScopedProvider.create(
            ConfigModule_ProvideConfigUseCaseFactory.create(
                builder.configModule,
                provideConfigRepositoryProvider,
                provideLocalConfigRepositoryProvider));

    this.provideUserRepositoryProvider =
        ScopedProvider.create(
            UserModule_ProvideUserRepositoryFactory.create(builder.userModule, provideCryptProvider));

    this.provideUserLocalRepositoryProvider =
        ScopedProvider.create(
            UserModule_ProvideUserLocalRepositoryFactory.create(
                builder.userModule, provideContextProvider));

    // Mirrors the config chain: a crypt-backed user repository plus a context-backed local
    // repository feed one user use case.
    this.provideUserUseCaseProvider =
        ScopedProvider.create(
            UserModule_ProvideUserUseCaseFactory.create(
                builder.userModule, provideUserRepositoryProvider, provideUserLocalRepositoryProvider));

    // The no-op injector passed first stands for BasicApplication's superclass, whose fields are
    // left untouched; the five providers that follow fill BasicApplication's own members.
    this.basicApplicationMembersInjector =
        BasicApplication_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            provideAdsFactoryProvider,
            provideEventUseCaseProvider,
            provideApplicationUseCaseProvider,
            provideConfigUseCaseProvider,
            provideUserUseCaseProvider);

    // Built from the event use case provider; it only has to precede the client provider, which
    // takes it.
    this.provideEventManagerProvider =
        ScopedProvider.create(
            EventModule_ProvideEventManagerFactory.create(
                builder.eventModule, provideEventUseCaseProvider));

    // Settings form a chain of cache, then repository, then delegate, each taking the previous
    // scoped provider.
    this.provideSettingsCacheProvider =
        ScopedProvider.create(
            SettingsModule_ProvideSettingsCacheFactory.create(builder.settingsModule, provideContextProvider));

    this.provideSettingsRepositoryProvider =
        ScopedProvider.create(
            SettingsModule_ProvideSettingsRepositoryFactory.create(builder.settingsModule, provideSettingsCacheProvider));

    this.provideSettingsDelegateProvider =
        ScopedProvider.create(
            SettingsModule_ProvideSettingsDelegateFactory.create(builder.settingsModule, provideSettingsRepositoryProvider));

    // The client takes six providers, so it is assigned after all of them; for example, the first
    // getClientDelegate() call can pull the context, event manager, three use cases and settings
    // delegate through their own caches.
    this.provideVpnClientProvider =
        ScopedProvider.create(
            ClientModule_ProvideVpnClientFactory.create(
                builder.clientModule,
                provideContextProvider,
                provideEventManagerProvider,
                provideApplicationUseCaseProvider,
                provideConfigUseCaseProvider,
                provideUserUseCaseProvider,
                provideSettingsDelegateProvider));

    // Receives the same scoped client provider that getClientDelegate() reads, so any
    // ClientDelegate it obtains is the instance getClientDelegate() returns.
    this.provideVpnPrepareListenerProvider =
        ScopedProvider.create(
            ClientModule_ProvideVpnPrepareListenerFactory.create(
                builder.clientModule, provideVpnClientProvider));

    // The activity gets only the prepare listener; its superclass fields are again left to the
    // no-op injector.
    this.supportVpnActivityMembersInjector =
        SupportVpnActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideVpnPrepareListenerProvider);
  }

  @Override
  public void inject(BasicApplication basicApplication) {
    // Injecting reads the providers at this moment, so any object not yet requested is created
    // here and cached for later callers.
    basicApplicationMembersInjector.injectMembers(basicApplication);
  }

  @Override
  public void inject(SupportVpnActivity supportVpnActivity) {
    supportVpnActivityMembersInjector.injectMembers(supportVpnActivity);
  }

  @Override
  public void inject(BootReceiver bootReceiver) {
    // Uses a no-op injector, so calling this leaves the receiver's fields unchanged.
    MembersInjectors.<BootReceiver>noOp().injectMembers(bootReceiver);
  }

  @Override
  public IAdsFactory getAdsFactory() {
    return provideAdsFactoryProvider.get();
  }

  @Override
  public IEventManager getEventManager() {
    return provideEventManagerProvider.get();
  }

  @Override
  public IApplicationUseCase getApplicationUseCase() {
    return provideApplicationUseCaseProvider.get();
  }

  @Override
  public IConfigUseCase getConfigUseCase() {
    return provideConfigUseCaseProvider.get();
  }

  @Override
  public IUserUseCase getUserUseCase() {
    return provideUserUseCaseProvider.get();
  }

  @Override
  public SettingsDelegate getSettingsDelegate() {
    return provideSettingsDelegateProvider.get();
  }

  @Override
  public ClientDelegate getClientDelegate() {
    // The first call builds the client and any of its inputs not yet cached; a second call returns
    // the same object without rebuilding.
    return provideVpnClientProvider.get();
  }

  /**
   * Six modules are required and three (crypt, event, application) fall back to instances made
   * with their no-argument constructors.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private CryptModule cryptModule;

    private AdsModule adsModule;

    private EventModule eventModule;

    private ApplicationModule applicationModule;

    private ConfigModule configModule;

    private UserModule userModule;

    private SettingsModule settingsModule;

    private ClientModule clientModule;

    private Builder() {}

    /**
     * Checks run in a fixed order, so with only contextModule and adsModule set, build() throws
     * "configModule must be set" even though three other required modules are also missing.
     */
    public ApplicationComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException("contextModule must be set");
      }
      if (cryptModule == null) {
        // Defaults are stored back into the builder, so building twice from one builder reuses the
        // same default module objects.
        this.cryptModule = new CryptModule();
      }
      if (adsModule == null) {
        throw new IllegalStateException("adsModule must be set");
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (configModule == null) {
        throw new IllegalStateException("configModule must be set");
      }
      if (userModule == null) {
        throw new IllegalStateException("userModule must be set");
      }
      if (settingsModule == null) {
        throw new IllegalStateException("settingsModule must be set");
      }
      if (clientModule == null) {
        throw new IllegalStateException("clientModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Each setter throws NullPointerException naming the module when given null, overwrites any
     * earlier value, and returns this for chaining.
     */
    public Builder contextModule(ContextModule contextModule) {
      if (contextModule == null) {
        throw new NullPointerException("contextModule");
      }
      this.contextModule = contextModule;
      return this;
    }

    public Builder cryptModule(CryptModule cryptModule) {
      if (cryptModule == null) {
        throw new NullPointerException("cryptModule");
      }
      this.cryptModule = cryptModule;
      return this;
    }

    public Builder adsModule(AdsModule adsModule) {
      if (adsModule == null) {
        throw new NullPointerException("adsModule");
      }
      this.adsModule = adsModule;
      return this;
    }

    public Builder eventModule(EventModule eventModule) {
      if (eventModule == null) {
        throw new NullPointerException("eventModule");
      }
      this.eventModule = eventModule;
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder configModule(ConfigModule configModule) {
      if (configModule == null) {
        throw new NullPointerException("configModule");
      }
      this.configModule = configModule;
      return this;
    }

    public Builder userModule(UserModule userModule) {
      if (userModule == null) {
        throw new NullPointerException("userModule");
      }
      this.userModule = userModule;
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      if (settingsModule == null) {
        throw new NullPointerException("settingsModule");
      }
      this.settingsModule = settingsModule;
      return this;
    }

    public Builder clientModule(ClientModule clientModule) {
      if (clientModule == null) {
        throw new NullPointerException("clientModule");
      }
      this.clientModule = clientModule;
      return this;
    }
  }
}
