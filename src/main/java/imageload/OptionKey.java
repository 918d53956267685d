/*
 * Describes one named option: a non-empty string key, an optional default value and an updater
 * that writes the key bytes and a value into a MessageDigest. Equality and hash depend on the key
 * string alone, so two instances with the same key but different defaults count as equal. Options
 * uses instances as map keys and calls update when building a disk-cache digest.
 */
package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class OptionKey<T> {
    /**
     * Ignores its arguments, so options made by withoutDefault or withDefault add nothing to a
     * digest.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER;
    @Nullable
    private final T defaultValue;
    private final String key;
    /**
     * Cached encoding of key in Key.CHARSET, filled lazily. It is volatile so a thread sees a
     * complete array, and a race only encodes the same string twice.
     */
    private volatile byte[] keyBytes;
    private final CacheKeyUpdater<T> updater;

    @NonNull
    public String toString() {
        return "Option{key='" + this.key + "'}";
    }



    @NonNull
    private static <T> CacheKeyUpdater<T> emptyUpdater() {
        // The unchecked cast holds because the shared updater never reads its value argument.
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    private OptionKey(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {

        // checkNotEmpty rejects a null or empty key by throwing.
        this.key = Preconditions.checkNotEmpty(key);

        this.defaultValue = defaultValue;

        this.updater = Preconditions.checkNotNull(updater);

    }

    @NonNull
    public static <T> OptionKey<T> withoutDefault(@NonNull String key) {

        return new OptionKey<>(key, null, emptyUpdater());

    }

    @NonNull
    public static <T> OptionKey<T> withDefault(@NonNull String key, @NonNull T defaultValue) {

        return new OptionKey<>(key, defaultValue, emptyUpdater());
    }

    @NonNull
    public static <T> OptionKey<T> of(@NonNull String key, @Nullable T defaultValue, @NonNull CacheKeyUpdater<T> updater) {

        return new OptionKey<T>(key, defaultValue, updater);

    }

    @Nullable
    public T getDefaultValue() {

        return this.defaultValue;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (this.keyBytes == null) {

            this.keyBytes = this.key.getBytes(Key.CHARSET);

        }

        return this.keyBytes;

    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {

        this.updater.update(getKeyBytes(), value, messageDigest);

    }

    public int hashCode() {

        return this.key.hashCode();

    }

    public boolean equals(Object o) {
        if (o instanceof OptionKey) {

            return this.key.equals(((OptionKey) o).key);

        }

        return false;
    }

    static {

        EMPTY_UPDATER = new CacheKeyUpdater<Object>() {

            @Override
            public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {

            }

        };
        
    }

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
