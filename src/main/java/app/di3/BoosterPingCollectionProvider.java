/*
 * Supplies a BoosterBoostHistoryCollectionUseCase by combining a
 * BoosterPingRecordCollectionUseCase and a GameBoostAvailableStream in
 * BoosterUseCaseModule.provideBoostPingUseCase. get() resolves both providers and delegates to the
 * static provideBoosterPingCollection. That method returns the module's value, or throws
 * NullPointerException on null.
 */
package app.di3;

import app.booster2.BoosterBoostHistoryCollectionUseCase;
import app.booster2.BoosterPingRecordCollectionUseCase;
import app.game.GameBoostAvailableStream;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterPingCollectionProvider implements Provider {
  private final BoosterUseCaseModule module;

  /**
   * Holds a provider rather than a value, so the ping record use case is obtained only when get()
   * runs.
   */
  private final Provider<BoosterPingRecordCollectionUseCase> getBoosterPingRecordCollectionUseCaseProvider;

  /**
   * Expects GameBoostAvailableStream, the type GameStateProvider.get() returns.
   */
  private final Provider<GameBoostAvailableStream> getGameBoostAvailableCollectionUseCaseProvider;

  public BoosterPingCollectionProvider(BoosterUseCaseModule module,
      Provider<BoosterPingRecordCollectionUseCase> getBoosterPingRecordCollectionUseCaseProvider,
      Provider<GameBoostAvailableStream> getGameBoostAvailableCollectionUseCaseProvider) {
    this.module = module;
    this.getBoosterPingRecordCollectionUseCaseProvider = getBoosterPingRecordCollectionUseCaseProvider;
    this.getGameBoostAvailableCollectionUseCaseProvider = getGameBoostAvailableCollectionUseCaseProvider;
  }

  public static BoosterPingCollectionProvider create(BoosterUseCaseModule module,
      Provider<BoosterPingRecordCollectionUseCase> getBoosterPingRecordCollectionUseCaseProvider,
      Provider<GameBoostAvailableStream> getGameBoostAvailableCollectionUseCaseProvider) {
    // Forwards to the constructor; neither provider is read here.
    return new BoosterPingCollectionProvider(module, getBoosterPingRecordCollectionUseCaseProvider, getGameBoostAvailableCollectionUseCaseProvider);
  }

  public static BoosterBoostHistoryCollectionUseCase provideBoosterPingCollection(
      BoosterUseCaseModule instance,
      BoosterPingRecordCollectionUseCase getBoosterPingRecordCollectionUseCase,
      GameBoostAvailableStream getGameBoostAvailableCollectionUseCase) {
    // The ping record use case goes first and the game stream second, matching the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideBoostPingUseCase(getBoosterPingRecordCollectionUseCase, getGameBoostAvailableCollectionUseCase));
  }

  @Override
  public BoosterBoostHistoryCollectionUseCase get() {
    // Both providers are read on each call, ping record first.
    return provideBoosterPingCollection(module, getBoosterPingRecordCollectionUseCaseProvider.get(), getGameBoostAvailableCollectionUseCaseProvider.get());
  }
}
