/*
 * Returns the request manager Glide gives for a context, cast to GlideRequestManager; any other
 * type fails here with ClassCastException.
 */
package app.di2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideAppHelper {
    @NonNull
    public static GlideRequestManager getGlideApp(@NonNull Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
