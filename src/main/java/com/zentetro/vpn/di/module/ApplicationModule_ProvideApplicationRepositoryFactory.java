/*
 * Dagger Factory that produces an IApplicationRepository. Each get() pulls a Context from its
 * provider and passes it to ApplicationModule. A null result is rejected with a
 * NullPointerException instead of being handed on.
 */
package com.zentetro.vpn.di.module;

import android.content.Context;
import com.zentetro.vpn.repository.IApplicationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationRepositoryFactory
    implements Factory<IApplicationRepository> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideApplicationRepositoryFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IApplicationRepository get() {
    // The Context is fetched on every get() rather than at construction, so the context provider's
    // own scope decides whether calls share one Context.
    IApplicationRepository provided = module.provideApplicationRepository(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IApplicationRepository> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideApplicationRepositoryFactory(module, contextProvider);
  }
}
