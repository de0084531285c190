/*
 * Adapts ConfigModule.provideConfigUseCase to a Factory. get() resolves the IConfigRepository and
 * then the IConfigLocalRepository, in parameter order, hands both to the module, and throws
 * NullPointerException if the module returns null.
 */
package com.zentetro.vpn.di.module;

import com.zentetro.vpn.interactor.IConfigUseCase;
import com.zentetro.vpn.repository.IConfigLocalRepository;
import com.zentetro.vpn.repository.IConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigModule_ProvideConfigUseCaseFactory implements Factory<IConfigUseCase> {
  private final ConfigModule module;

  private final Provider<IConfigRepository> repositoryProvider;

  private final Provider<IConfigLocalRepository> localRepositoryProvider;

  public ConfigModule_ProvideConfigUseCaseFactory(
      ConfigModule module,
      Provider<IConfigRepository> repositoryProvider,
      Provider<IConfigLocalRepository> localRepositoryProvider) {
    // With assertions disabled, null providers are accepted here and fail only when get()
    // dereferences them.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localRepositoryProvider != null;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public IConfigUseCase get() {
    IConfigUseCase provided =
        module.provideConfigUseCase(repositoryProvider.get(), localRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IConfigUseCase> create(
      ConfigModule module,
      Provider<IConfigRepository> repositoryProvider,
      Provider<IConfigLocalRepository> localRepositoryProvider) {
    // Keeps the constructor's argument order: module, then the IConfigRepository provider, then
    // the IConfigLocalRepository provider. Swapping the two providers would not compile, because
    // their generic types differ.
    return new ConfigModule_ProvideConfigUseCaseFactory(
        module, repositoryProvider, localRepositoryProvider);
  }
}
