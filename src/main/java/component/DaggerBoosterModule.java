package component;

import android.app.Application;
import android.content.Context;

import app.auth3.ContextHolder;
import app.auth3.ContextStoreProvider;
import app.di2.ContextFactory;
import app.di2.ContextModule;
import app.preference.AppPreference;
import app.preference.AppPreference_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Generated form of the BoosterModule component. Singletons are wrapped in DoubleCheck, so each is
 * built once, on first use.
 */
public final class DaggerBoosterModule implements BoosterModule {
  private final DaggerBoosterModule boosterModule = this;

  private Provider<Context> provideContextProvider;

  private Provider<AppPreference> appPreferenceProvider;

  private Provider<ContextHolder> contextHolderProvider;

  private DaggerBoosterModule(ContextModule contextModuleParam, Application applicationParam) {
    initialize(contextModuleParam, applicationParam);
  }

  public static BoosterModule.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ContextModule contextModuleParam,
      final Application applicationParam) {
    // Each provider takes the ones above it, so the order of these lines matters.
    this.provideContextProvider = ContextFactory.create(contextModuleParam);
    this.appPreferenceProvider = DoubleCheck.provider(AppPreference_Factory.create(provideContextProvider));
    this.contextHolderProvider = DoubleCheck.provider(ContextStoreProvider.create(provideContextProvider));
  }

  @Override
  public AppPreference getAppPreference() {
    return appPreferenceProvider.get();
  }

  @Override
  public ContextHolder getContextHolder() {
    return contextHolderProvider.get();
  }

  private static final class Builder implements BoosterModule.Builder {
    private ContextModule contextModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder contextModule(ContextModule module) {
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }

    /** Both the Application and the ContextModule must be set before this call. */
    @Override
    public BoosterModule build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerBoosterModule(contextModule, application);
    }
  }
}
