/*
 * Adapts UserModule.provideUserUseCase to a Factory. get() resolves the IUserRepository and then
 * the IUserLocalRepository, left to right, passes both to the module, and throws
 * NullPointerException if the module returns null.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.interactor.IUserUseCase;
import com.zentetro.vpn.repository.IUserLocalRepository;
import com.zentetro.vpn.repository.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModule_ProvideUserUseCaseFactory implements Factory<IUserUseCase> {
  private final UserModule module;

  private final Provider<IUserRepository> repositoryProvider;

  private final Provider<IUserLocalRepository> localRepositoryProvider;

  public UserModule_ProvideUserUseCaseFactory(
      UserModule module,
      Provider<IUserRepository> repositoryProvider,
      Provider<IUserLocalRepository> localRepositoryProvider) {
    // Assertions run only when enabled at runtime. With them disabled, a null provider passes this
    // constructor and fails on the first get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public IUserUseCase get() {
    // Each call asks both providers again, so whether repositories are shared across use cases
    // depends on those providers, not on this factory.
    IUserUseCase provided =
        module.provideUserUseCase(repositoryProvider.get(), localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserUseCase> create(
      UserModule module,
      Provider<IUserRepository> repositoryProvider,
      Provider<IUserLocalRepository> localRepositoryProvider) {
    return new UserModule_ProvideUserUseCaseFactory(module, repositoryProvider, localRepositoryProvider);
  }
}
