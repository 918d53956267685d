package id.co.obrolia.helper.view;

import android.content.Context;
import android.webkit.JavascriptInterface;

import events.ViewHeightEvent;

import org.greenrobot.eventbus.EventBus;

public class ViewHeightInterface {
    Context context;

    public ViewHeightInterface(Context c) {
        context = c;
    }

    // Converts the height reported by the page into device pixels and broadcasts it.
    @JavascriptInterface
    public void getViewHeight(final float height) {
        // Example: a page height of 400 at density 2.75 gives 1100 pixels. This runs on the
        // WebView's JavaScript thread.
        float scale = context.getResources().getDisplayMetrics().density;
        float h = height * scale;
        EventBus.getDefault().post(new ViewHeightEvent(h));
    }
}
