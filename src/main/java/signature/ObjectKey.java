/*
 * Wraps a non-null object as a Glide Key: equality and hash follow the wrapped object, while the
 * disk cache digest uses the bytes of its toString in Key.CHARSET.
 */
package signature;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {

    private final Object object;

    public ObjectKey(@NonNull Object object) {

        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Two keys whose objects print the same text, such as the String "1" and the Integer 1,
        // feed identical digest bytes even though the keys are not equal.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public String toString() {
        return "ObjectKey{"
                + "object="
                + object
                + '}';
    }
}
