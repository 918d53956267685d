package id.co.obrolia.testing;

import id.co.obrolia.AppApplication;

import java.lang.reflect.Field;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;

/**
 * Moves the app component's Retrofits (their DoubleCheck provider fields, e.g. "inbox_retrofitRetrofitProvider") to a
 * mock server: same path, client and converters, so a request for https://api.portal.example/api/inbox/v1/message/get
 * reaches the server as /api/inbox/v1/message/get. Call it before the screen first asks for a service built on one.
 */
public final class Servers {

    private Servers() {
    }

    /** Moves one Retrofit. */
    public static void pointAt(String retrofitField, MockWebServer server) throws Exception {
        Object component = AppApplication.getAppComponent();
        Field field = component.getClass().getDeclaredField(retrofitField);
        field.setAccessible(true);
        move(field.get(component), server);
    }

    /** Moves every Retrofit of the app component. */
    public static void pointAppAt(MockWebServer server) throws Exception {
        pointAllAt(AppApplication.getAppComponent(), server);
    }

    /** Moves every Retrofit singleton of a component (the app's, or a module's). */
    public static void pointAllAt(Object component, MockWebServer server) throws Exception {
        for (Field field : component.getClass().getDeclaredFields()) {
            if (!field.getName().endsWith("RetrofitProvider")) continue;
            field.setAccessible(true);
            if (field.get(component) instanceof DoubleCheck) move(field.get(component), server);
        }
    }

    @SuppressWarnings("unchecked")
    private static void move(Object provider, MockWebServer server) throws Exception {
        Retrofit app = ((Provider<Retrofit>) provider).get();
        Field instance = DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(provider, app.newBuilder().baseUrl(server.url(app.baseUrl().encodedPath())).build());
    }
}
