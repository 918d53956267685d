package id.co.obrolia.testing;

import java.lang.reflect.Field;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import id.co.obrolia.AppApplication;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;

/** Moves every Retrofit of the app component to a mock server, each keeping its base path. */
public final class Servers {

    private Servers() {
    }

    @SuppressWarnings("unchecked")
    public static void pointAppAt(MockWebServer server) throws Exception {
        Object component = AppApplication.getAppComponent();
        Field instance = DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        for (Field field : component.getClass().getDeclaredFields()) {
            if (!field.getName().endsWith("RetrofitProvider")) continue;
            field.setAccessible(true);
            Object provider = field.get(component);
            Retrofit app = ((Provider<Retrofit>) provider).get();
            HttpUrl url = app.baseUrl();
            instance.set(provider, app.newBuilder().baseUrl(server.url(url.encodedPath())).build());
        }
    }
}
