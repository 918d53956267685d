/*
 * Callback delivering a parsed JSONArray on success, or an ANError on failure.
 */
package network.listener;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

public interface JsonArrayListener {

    void onResponse(JSONArray response);

    void onError(ANError anError);
}
