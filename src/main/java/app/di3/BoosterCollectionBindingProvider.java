/*
 * Supplies a BoosterConfigStringFetcher by passing a BoosterRepository to
 * BoosterUseCaseModule.provideBoosterStatusUseCase. get() reads the repository provider and
 * delegates to the static method, which rejects a null result.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterConfigStringFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterCollectionBindingProvider implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> repositoryProvider;

  public BoosterCollectionBindingProvider(BoosterUseCaseModule module,
      Provider<BoosterRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static BoosterCollectionBindingProvider create(BoosterUseCaseModule module,
      Provider<BoosterRepository> repositoryProvider) {
    return new BoosterCollectionBindingProvider(module, repositoryProvider);
  }

  public static BoosterConfigStringFetcher provideBoosterCollectionBinding(
      BoosterUseCaseModule instance, BoosterRepository repository) {
    // A null from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterStatusUseCase(repository));
  }

  @Override
  public BoosterConfigStringFetcher get() {
    // Makes one repository lookup and one module call per get().
    return provideBoosterCollectionBinding(module, repositoryProvider.get());
  }
}
