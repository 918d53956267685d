/*
 * Supplies one shared Key that adds no bytes to a disk cache digest; the private constructor and
 * getInstance keep a single instance, so Object's identity equality still makes every reference
 * equal.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A key that doesn't do anything.
 */
public final class EmptySignature implements Key {

    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
        // Use #getInstance()
    }

    @NonNull
    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        //no-op
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
