/*
 * Callback delivering the OkHttp Response with its body as a String, or an ANError.
 */
package network.listener;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface StringResponseListener {
    void onResponse(Response response, String string);

    void onError(ANError anError);
}
