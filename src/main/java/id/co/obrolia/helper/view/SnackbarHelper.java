/*
 * Builds Material snackbars with a custom colour, full width and chosen placement. The connection
 * helpers style a long snackbar green or red at the bottom and show it. createSnackbar returns a
 * snackbar with centred text for the caller to show.
 */
package id.co.obrolia.helper.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import id.co.obrolia.R;

public class SnackbarHelper {

    /**
     * The LayoutParams cast assumes the snackbar view has FrameLayout.LayoutParams; any other
     * params type throws ClassCastException. resources is a colour resource id, not a colour
     * value.
     */
    private static void applyStyle(Context context, View view, int resources){
        view.setBackgroundColor(ContextCompat.getColor(context, resources));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        view.setLayoutParams(params);

        // R.id.snackbar_text is the message TextView inside the Material snackbar layout.
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * gravity places the bar, e.g. Gravity.TOP, and backgroundResources is a colour resource id.
     * The snackbar is returned unshown, so callers must call show().
     */
    public static Snackbar createSnackbar(Context context, View view, String text, int backgroundResources, int gravity){
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(context, backgroundResources));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbar.getView().getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.gravity = gravity;
        snackbar.getView().setLayoutParams(params);

        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        return snackbar;
    }

    public static void showConnectedSnackbar(Context context, View mainLayout) {
        Snackbar snackbar = Snackbar.make(mainLayout, R.string.connected_to_internet, Snackbar.LENGTH_LONG);
        applyStyle(context, snackbar.getView(), R.color.green_400);
        snackbar.show();
    }

    public static void showDisconnectedSnackbar(Context context, View mainLayout) {
        Snackbar snackbar = Snackbar.make(mainLayout, R.string.disconnected_to_internet, Snackbar.LENGTH_LONG);
        applyStyle(context, snackbar.getView(), R.color.red_500);
        snackbar.show();
    }
}
