/*
 * Callback receiving both the OkHttp Response and the decoded Bitmap, or an ANError on failure.
 */
package network.listener;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

import okhttp3.Response;

public interface BitmapResponseListener {
    void onResponse(Response response, Bitmap bitmap);

    void onError(ANError anError);
}
