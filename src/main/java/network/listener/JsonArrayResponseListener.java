/*
 * Callback delivering the raw OkHttp Response together with the parsed JSONArray, or an ANError.
 */
package network.listener;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

import org.json.JSONArray;

public interface JsonArrayResponseListener {
    void onResponse(Response response, JSONArray json);

    void onError(ANError anError);
}
