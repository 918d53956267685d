/*
 * Callback delivering a parsed JSONObject on success, or an ANError on failure.
 */
package network.listener;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JsonObjectListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
