/*
 * Adds fixed client headers and session values from the app preference to every outgoing OkHttp
 * request, then checks the response. On a 401 it parses the error body, and when the status detail
 * mentions an expired token it posts a TokenExpiredEvent on the default EventBus. The response
 * goes back to the chain unchanged.
 */
package network;

import com.google.gson.Gson;

import app.preference.AppPreference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import event.TokenExpiredEvent;
import org.greenrobot.eventbus.EventBus;

public class AuthInterceptor implements Interceptor {
    private AppPreference session;

    public AuthInterceptor() {
        // The preference is looked up once, so the application component must exist before this
        // interceptor is built; its getters are then read again on every request.
        session = AppApplication.getAppComponent().getAppPreference();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder newBuilder = request.newBuilder();

        newBuilder.addHeader("Channel", "Android");
        newBuilder.addHeader("Ciam-Type", session.getAuthType());
        newBuilder.addHeader("Accept-Language", session.getLanguageCode());
        newBuilder.addHeader("User-Agent", "gameportal-android");
        newBuilder.addHeader("X-App-Version", String.valueOf(225));
        newBuilder.addHeader("X-Device", session.getDeviceUuid());

        // The rebuilt request carries the added headers; the chain's original request object is
        // left as it was.
        Response response = chain.proceed(newBuilder.build());

        // on 401 with an expired token, post a token-expired event
        if (response.code() == 401 && response.body() != null) {
            // Any failure in this block is swallowed and only skips the event, such as a non-JSON
            // body or one that parses to null.
            try {
                Gson gson = new Gson();
                // peekBody reads a copy, so the caller can still read the response body.
                String value = response.peekBody(Long.MAX_VALUE).string();
                ErrorAuthResponse model = gson.fromJson(value, ErrorAuthResponse.class);

                // The match is a case-insensitive substring test, so a detail of "Expired Token"
                // also counts.
                if (model.getStatus() != null
                        && StringUtils.containsIgnoreCase(model.getStatus().getDetail(), "expired token")) {
                    EventBus.getDefault().post(new TokenExpiredEvent());
                }
            } catch (Exception iex) { }
        }

        return response;
    }
}
