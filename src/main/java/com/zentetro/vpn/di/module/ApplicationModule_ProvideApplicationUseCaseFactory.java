/*
 * Dagger Factory that produces an IApplicationUseCase on top of an IApplicationRepository. Each
 * get() fetches the repository from its provider and passes it to ApplicationModule. It throws a
 * NullPointerException if the module returns null.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.interactor.IApplicationUseCase;
import com.zentetro.vpn.repository.IApplicationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationUseCaseFactory
    implements Factory<IApplicationUseCase> {
  private final ApplicationModule module;
  private final Provider<IApplicationRepository> repositoryProvider;

  public ApplicationModule_ProvideApplicationUseCaseFactory(
      ApplicationModule module, Provider<IApplicationRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IApplicationUseCase get() {
    // The repository is fetched inside get(), so an exception from the repository provider
    // propagates out of this call, and this factory holds no repository between calls.
    IApplicationUseCase provided = module.provideApplicationUseCase(repositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IApplicationUseCase> create(
      ApplicationModule module, Provider<IApplicationRepository> repositoryProvider) {
    return new ApplicationModule_ProvideApplicationUseCaseFactory(module, repositoryProvider);
  }
}
