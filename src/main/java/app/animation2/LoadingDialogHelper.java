package app.animation2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import id.co.obrolia.R;
import id.co.obrolia.helper.view.ImageLoader;

public class LoadingDialogHelper {

    private Context context;
    private Dialog dialog;

    public LoadingDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isLoading() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Each call dismisses the dialog still showing, then builds a new one and replaces the field,
     * so hideLoading and isLoading only ever see the latest one.
     */
    public void showLoading() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        ImageView picture = rootView.findViewById(R.id.image_loading);

        ImageLoader.loadDrawable(context, R.drawable.loading, picture);

        hideLoading();
        // Use loading style dialog
        dialog = new Dialog(context, com.peldavik.chat.R.style.LoadingDialog);
        // Back presses and outside taps cannot close it; only hideLoading does.
        dialog.setCancelable(false);
        dialog.setContentView(rootView);

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
