/*
 * Keeps the Application passed at construction and returns that same object as the Context, so the
 * Context is application-wide.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

public class ContextModule {

    private final Application application;

    public ContextModule(Application application) {
        this.application = application;
    }

    @Singleton
    Context provideContext() {
        return application;
    }
}
