/*
 * Supplies the JsonResponseParser that several repository factories in this package take as input,
 * built by ResponseHelperModule from no other dependency.
 */
package app.di;

import remote.json.JsonResponseParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ResponseMessageHelperFactory implements Provider {
     private final ResponseHelperModule module;

    public ResponseMessageHelperFactory(ResponseHelperModule module) {
         this.module = module;
    }

    public static ResponseMessageHelperFactory create(ResponseHelperModule module) {
         return new ResponseMessageHelperFactory(module);
    }

    public static JsonResponseParser provideResponseMessageHelper(
            ResponseHelperModule instance) {
         // Each call asks the module again; a null parser throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideResponseMessageHelper());
    }

    @Override
    public JsonResponseParser get() {
         return provideResponseMessageHelper(module);
    }
}
