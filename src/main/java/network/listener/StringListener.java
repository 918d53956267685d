/*
 * Callback delivering the response body as a String, or an ANError on failure.
 */
package network.listener;

import com.androidnetworking.error.ANError;

public interface StringListener  {
    void onResponse(String response);
    void onError(ANError anError);
}
