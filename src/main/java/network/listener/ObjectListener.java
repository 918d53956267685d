/*
 * Generic callback receiving a parsed object of type T, or an ANError.
 */
package network.listener;

import com.androidnetworking.error.ANError;

public interface ObjectListener<T> {

    void onResponse(T objectResponse);

    void onError(ANError anError);
}
