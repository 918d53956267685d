/*
 * Callback delivering the raw OkHttp Response together with the parsed JSONObject, or an ANError.
 */
package network.listener;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

import org.json.JSONObject;

public interface JsonObjectResponseListener {
    void onResponse(Response response, JSONObject object);

    void onError(ANError anError);
}
