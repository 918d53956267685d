/*
 * Combines the app-version signature with the night-mode bits of the current configuration, so
 * cached resources differ between light and dark mode; the digest takes the wrapped key's bytes
 * first, then the mode.
 */
package signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

public final class UiModeSignature implements Key {

    private final int uiMode;
    private final Key wrappedSignature;

    private UiModeSignature(int uiMode, Key wrappedSignature) {
        this.uiMode = uiMode;
        this.wrappedSignature = wrappedSignature;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key appVersionSignature = AppVersionSignature.obtain(context);
        // The mask keeps only the night bits, so a change in UI mode type alone leaves the key
        // unchanged.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, appVersionSignature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrappedSignature.updateDiskCacheKey(messageDigest);
        // ByteBuffer writes big-endian, so UI_MODE_NIGHT_YES (0x20) becomes the bytes 00 00 00 20.
        byte[] data = ByteBuffer.allocate(4) /* int size */.putInt(uiMode).array();
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature that = (UiModeSignature) o;
            return uiMode == that.uiMode && wrappedSignature.equals(that.wrappedSignature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(wrappedSignature, uiMode);
    }
}
