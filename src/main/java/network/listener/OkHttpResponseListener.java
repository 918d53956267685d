/*
 * Callback handing over the raw OkHttp Response unparsed, or an ANError on failure.
 */
package network.listener;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface OkHttpResponseListener {
    void onResponse(Response response);

    void onError(ANError anError);
}
