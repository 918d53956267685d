/*
 * Wraps an AlertDialog.Builder behind chained setters, starting from a builder that already has a
 * close button that dismisses the dialog. show() builds the dialog on first use and reuses it
 * afterwards. build() creates a fresh dialog on every call and makes it the one show() will reuse.
 * Setters called after the first show or build therefore do not reach the cached dialog unless
 * build() runs again.
 */
package id.co.obrolia.helper.view;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import id.co.obrolia.R;

public class DialogBuilder {

    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    public static DialogBuilder create(Activity activity, int themeId) {
        DialogBuilder building = new DialogBuilder();
        building.builder = new AlertDialog.Builder(activity, themeId);
        // Calling setPositiveButtonResource or setPositiveButton later replaces this default,
        // because the builder holds only one positive button.
        building.builder.setPositiveButton(activity.getString(R.string.close_dialog), (dialog, which) -> dismissDialog(dialog, which));

        return building;
    }

    public void show() {
        if (dialog == null) {
            dialog = builder.create();
        }
        dialog.show();
    }

    /**
     * Default listener for the close button; it only dismisses, whichever button index it
     * receives.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public AlertDialog build() {
        return dialog = builder.create();
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }


    /**
     * items is an array resource id, and the listener receives the tapped item's index as which.
     */
    public DialogBuilder setItems(int items, DialogInterface.OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    public DialogBuilder setMessageResource(int messageId) {
        builder.setMessage(messageId);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setNegativeButtonResource(int negativeButtonId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(negativeButtonId, listener);
        return this;
    }

    public DialogBuilder setNegativeButton(String negativeButton, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(negativeButton, listener);
        return this;
    }

    public DialogBuilder setNeutralButton(String negativeButton, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(negativeButton, listener);
        return this;
    }

    public DialogBuilder setPositiveButtonResource(int positiveButtonId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(positiveButtonId, listener);
        return this;
    }

    public DialogBuilder setPositiveButton(String positiveButtonId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(positiveButtonId, listener);
        return this;
    }

    public DialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }
}
