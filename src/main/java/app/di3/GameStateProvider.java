/*
 * Supplies a GameBoostAvailableStream by passing a GameRepository2 to
 * UseCaseModule2.provideGameRepositoryBinding. get() reads the repository provider and delegates
 * to the static method.
 */
package app.di3;

import app.game.GameBoostAvailableStream;
import dagger.internal.Preconditions;
import game.repository.GameRepository2;
import javax.inject.Provider;

public final class GameStateProvider implements Provider {
  private final UseCaseModule2 module;

  private final Provider<GameRepository2> gameRepositoryProvider;

  public GameStateProvider(UseCaseModule2 module,
      Provider<GameRepository2> gameRepositoryProvider) {
    this.module = module;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  public static GameStateProvider create(UseCaseModule2 module,
      Provider<GameRepository2> gameRepositoryProvider) {
    return new GameStateProvider(module, gameRepositoryProvider);
  }

  public static GameBoostAvailableStream provideGameState(UseCaseModule2 instance,
      GameRepository2 gameRepository) {
    // Differs from GameAvailableProvider only in its module method and result type. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGameRepositoryBinding(gameRepository));
  }

  @Override
  public GameBoostAvailableStream get() {
    // BoosterPingCollectionProvider takes this type as its second input.
    return provideGameState(module, gameRepositoryProvider.get());
  }
}
