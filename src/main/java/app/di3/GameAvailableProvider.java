/*
 * Supplies a GameBoostAvailableUseCase by passing a GameRepository2 to
 * UseCaseModule2.provideGameRepositoryInstance. get() reads the repository provider and delegates
 * to the static method.
 */
package app.di3;

import app.game.GameBoostAvailableUseCase;
import dagger.internal.Preconditions;
import game.repository.GameRepository2;
import javax.inject.Provider;

public final class GameAvailableProvider implements Provider {
  private final UseCaseModule2 module;

  private final Provider<GameRepository2> gameRepositoryProvider;

  public GameAvailableProvider(UseCaseModule2 module,
      Provider<GameRepository2> gameRepositoryProvider) {
    this.module = module;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  public static GameAvailableProvider create(UseCaseModule2 module,
      Provider<GameRepository2> gameRepositoryProvider) {
    return new GameAvailableProvider(module, gameRepositoryProvider);
  }

  public static GameBoostAvailableUseCase provideGameAvailable(UseCaseModule2 instance,
      GameRepository2 gameRepository) {
    // A null module result throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideGameRepositoryInstance(gameRepository));
  }

  @Override
  public GameBoostAvailableUseCase get() {
    // BoosterAvailabilityProvider consumes this same type through its game use case provider.
    return provideGameAvailable(module, gameRepositoryProvider.get());
  }
}
