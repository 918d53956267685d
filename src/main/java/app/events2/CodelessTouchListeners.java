/*
 * Logs an app event each time a bound view is released after a touch, then forwards the touch to
 * the listener that view had before. The constructor captures that prior listener and two views
 * weakly, and onTouch logs on finger-up, building parameters from the binding and both views, then
 * delegates.
 */
package app.events2;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.codeless.internal.EventBinding;

import java.lang.ref.WeakReference;

import app.valueutils.ValueParser;
import app.viewutils.CodelessViewUtils;

public class CodelessTouchListeners {
    public static CodelessTouchListener create(
            EventBinding eventBinding,
            View rootView,
            View hostView){
        return new CodelessTouchListener(eventBinding, rootView, hostView);
    }

    public static class CodelessTouchListener implements View.OnTouchListener {
        /**
         * Holds the hostView argument, while the hostView field holds rootView; both are weak so
         * this listener never keeps either view alive.
         */
        private WeakReference<View> targetView;
        private WeakReference<View> hostView;
        private @Nullable View.OnTouchListener originalListener;
        private EventBinding binding;
        private boolean bound = false;

        public CodelessTouchListener(
                EventBinding eventBinding,
                View rootView,
                View hostView) {

            // With any null argument every field stays null and bound stays false, so logEvent
            // returns at once and onTouch returns false.
            if(eventBinding == null || rootView == null || hostView == null) return;

            originalListener = CodelessViewUtils.getTouchListener(hostView);
            binding = eventBinding;
            targetView = new WeakReference<View>(hostView);
            this.hostView = new WeakReference<View>(rootView);
            bound = true;
        }

        private void logEvent(){
            if(binding == null) return;

            final String eventName = binding.b();

            final Bundle params = CodelessParams.buildParams(
                    binding,
                    hostView.get(),
                    targetView.get());

            // The amount arrives as a string; ValueParser turns it into a double stored under the
            // same key, replacing the string.
            if(params.containsKey("_valueToSum")){
                params.putDouble("_valueToSum", ValueParser.parseValue(params.getString("_valueToSum")));
            }

            params.putString("_is_fb_codeless", "1");

            FacebookSdk.j().execute(new Runnable() {
                @Override
                public void run() {
                    AppEventsLogger logger = AppEventsLogger.newLogger(FacebookSdk.d());
                    logger.logEvent(eventName, params);
                }
            });
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            boolean result = false;

            if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                logEvent();
            }

            // Returns true only if the prior listener consumed the event; otherwise false lets the
            // view run its own touch handling.
            if(originalListener != null && originalListener.onTouch(view, motionEvent)){
                result = true;
            }

            return result;
        }

        public boolean isBound() {
            return bound;
        }
    }

}
