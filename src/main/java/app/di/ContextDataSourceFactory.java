/*
 * Supplies an EventTracker built from an Android Context by a RetrofitServiceModule method.
 * ContextRepositoryFactory yields the same type from the same module and input, but through a
 * different module method. Which of the two factories is used therefore decides which tracker
 * results.
 */
package app.di;

import android.content.Context;

import analytics.EventTracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextDataSourceFactory implements Provider {
     private final RetrofitServiceModule module;

     private final Provider<Context> contextProvider;

    public ContextDataSourceFactory(RetrofitServiceModule module, Provider<Context> contextProvider) {
         this.module = module;
         this.contextProvider = contextProvider;
    }

    public static ContextDataSourceFactory create(RetrofitServiceModule module,
                                                  Provider<Context> contextProvider) {
         return new ContextDataSourceFactory(module, contextProvider);
    }

    public static EventTracker provideContextDataSource(RetrofitServiceModule instance,
                                                                 Context context) {
         // A null tracker from the module throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsTracker(context));
    }

    @Override
    public EventTracker get() {
         return provideContextDataSource(module, contextProvider.get());
    }
}
