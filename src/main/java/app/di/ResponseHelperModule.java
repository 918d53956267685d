package app.di;

import javax.inject.Singleton;

import remote.json.GsonResponseParser;
import remote.json.JsonResponseParser;

/** Reads the error bodies of remote responses with Gson. */
public class ResponseHelperModule {

    @Singleton
    public JsonResponseParser provideResponseMessageHelper() {
        return new GsonResponseParser();
    }
}
