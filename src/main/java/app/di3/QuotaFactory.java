/*
 * Supplies a StringFlowUseCase from UseCaseModule2.provideAppConfigDispatched, given an
 * AppConfigRepository and a CoroutineDispatcher. get() resolves both providers, repository first,
 * and delegates to the static provideQuota, which throws NullPointerException if the module
 * returns null. No result is kept between calls. StringFlowUseCase is also a dependency of
 * MsisdnStatusFactory.
 */
package app.di3;

import app.config.StringFlowUseCase;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class QuotaFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<AppConfigRepository> repository;

  private final Provider<CoroutineDispatcher> dispatcher;

  public QuotaFactory(UseCaseModule2 module, Provider<AppConfigRepository> repository,
      Provider<CoroutineDispatcher> dispatcher) {
    this.module = module;
    this.repository = repository;
    this.dispatcher = dispatcher;
  }

  public static QuotaFactory create(UseCaseModule2 module,
      Provider<AppConfigRepository> repository, Provider<CoroutineDispatcher> dispatcher) {
    return new QuotaFactory(module, repository, dispatcher);
  }

  public static StringFlowUseCase provideQuota(UseCaseModule2 instance,
      AppConfigRepository repository, CoroutineDispatcher dispatcher) {
    // The repository and dispatcher reach the module in the order they were received.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigDispatched(repository, dispatcher));
  }

  @Override
  public StringFlowUseCase get() {
    return provideQuota(module, repository.get(), dispatcher.get());
  }
}
