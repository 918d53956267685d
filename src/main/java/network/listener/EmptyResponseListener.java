/*
 * Callback for a request with no body to parse: plain success, or an ANError.
 */
package network.listener;

import com.androidnetworking.error.ANError;

public interface EmptyResponseListener {

    void onResponse();

    void onError(ANError anError);
}
