/*
 * Supplies an EventTracker from an Android Context through a RetrofitServiceModule tracker method
 * other than the one ContextDataSourceFactory calls. The Context comes from a provider that is
 * resolved on each get().
 */
package app.di;

import android.content.Context;

import analytics.EventTracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextRepositoryFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Context> contextProvider;

    public ContextRepositoryFactory(RetrofitServiceModule module,
                                    Provider<Context> contextProvider) {
         this.module = module;
         this.contextProvider = contextProvider;
    }

    public static ContextRepositoryFactory create(RetrofitServiceModule module,
                                                  Provider<Context> contextProvider) {
         return new ContextRepositoryFactory(module, contextProvider);
    }

    public static EventTracker provideContextRepository(RetrofitServiceModule instance,
                                                                 Context context) {
         // The Context is passed straight through; a null tracker from the module throws
         // NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideHuaweiAnalyticsTracker(context));
    }

    @Override
    public EventTracker get() {
         return provideContextRepository(module, contextProvider.get());
    }
}
