/*
 * Builds an OkHttpClient by passing an Android Context from its provider to
 * NetworkModule2.providePopularOkHttpClient. The static provideOkHttpClient makes that call for
 * get() and throws a NullPointerException if the module returns null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory2 implements Provider {
    private final Provider<Context> contextProvider;
    private final NetworkModule2 module;

    public OkHttpClientFactory2(NetworkModule2 module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves the Context on each call and has the module build the client again each time.
     */
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(this.module, this.contextProvider.get());
    }

    public static OkHttpClientFactory2 create(NetworkModule2 module, Provider<Context> contextProvider) {
        return new OkHttpClientFactory2(module, contextProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule2 instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providePopularOkHttpClient(context));
    }
}
