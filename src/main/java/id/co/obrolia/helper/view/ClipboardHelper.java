/*
 * Copies a string to the system clipboard as plain text under a fixed label and then shows a
 * translated success toast; the clipboard service is looked up from the given Context on each
 * call.
 */
package id.co.obrolia.helper.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import id.co.obrolia.constants.ToastType;

import app.common.toast.ToastHelper;

public class ClipboardHelper {
    public static void copyToClipboard(Context c, String text) {
        ClipboardManager clipboard = (ClipboardManager)
                c.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("text_label", text);
        clipboard.setPrimaryClip(clip);
        ToastHelper.INSTANCE.showToast(c, ToastType.SUCCESS, ContentHelper.getTranslation("copied_to_clipboard"), 0);
    }
}
