/*
 * Callback for a request that yields a Bitmap, or an ANError on failure.
 */
package network.listener;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

public interface BitmapListener {

    void onResponse(Bitmap response);

    void onError(ANError anError);

}
