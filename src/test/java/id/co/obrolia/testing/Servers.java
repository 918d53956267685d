package id.co.obrolia.testing;

import id.co.obrolia.AppApplication;

import java.lang.reflect.Field;

import javax.inject.Provider;

import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;

/**
 * Moves one of the app component's Retrofits (its DoubleCheck provider field, e.g.
 * "inbox_retrofitRetrofitProvider") to a mock server: same path, client and converters, so a request
 * for https://api.portal.example/api/inbox/v1/message/get reaches the server as /api/inbox/v1/message/get.
 * Call it before the screen first asks for the service built on it.
 */
public final class Servers {

    private Servers() {
    }

    @SuppressWarnings("unchecked")
    public static void pointAt(String retrofitField, MockWebServer server) throws Exception {
        Object component = AppApplication.getAppComponent();
        Field field = component.getClass().getDeclaredField(retrofitField);
        field.setAccessible(true);
        Object provider = field.get(component);
        Retrofit app = ((Provider<Retrofit>) provider).get();
        Field instance = dagger.internal.DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(provider, app.newBuilder().baseUrl(server.url(app.baseUrl().encodedPath())).build());
    }
}
