/*
 * Generic callback receiving the OkHttp Response plus a parsed T, or an ANError.
 */
package network.listener;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface ObjectResponseListener<T> {
    void onResponse(Response response, T object);

    void onError(ANError anError);
}
