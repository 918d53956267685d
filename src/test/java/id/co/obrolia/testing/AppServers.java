package id.co.obrolia.testing;

import id.co.obrolia.AppApplication;

import java.lang.reflect.Field;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;

/**
 * Moves every server Retrofit of the app component (its client and converters kept) to a mock server, each under
 * its own base path, so a screen's requests reach the mock server as they would the app's servers. Call it before
 * the screen opens.
 */
public final class AppServers {

    private AppServers() {
    }

    public static void pointAt(MockWebServer server) throws Exception {
        Object component = AppApplication.getAppComponent();
        Field instance = DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        for (Field field : component.getClass().getDeclaredFields()) {
            if (!field.getName().endsWith("RetrofitProvider")) continue;
            field.setAccessible(true);
            Object provider = field.get(component);
            if (!(provider instanceof DoubleCheck)) continue;
            Retrofit app = (Retrofit) ((Provider<?>) provider).get();
            instance.set(provider, app.newBuilder().baseUrl(server.url(app.baseUrl().encodedPath())).build());
        }
    }
}
