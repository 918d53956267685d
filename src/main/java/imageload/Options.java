/*
 * Holds option values keyed by OptionKey and serves as a Glide Key. get falls back to the key's
 * default when no value is stored, and updateDiskCacheKey lets each stored entry's OptionKey write
 * into the digest.
 */
package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    private final ArrayMap<OptionKey<?>, Object> values = new CachedHashCodeArrayMap<>();

    @NonNull
    public <T> Options set(@NonNull OptionKey<T> key, @NonNull T value) {

        // Replaces any value already stored under an equal key, meaning one with the same key
        // string, and returns this for chaining.
        this.values.put(key, value);
        return this;

    }

    @Nullable
    public <T> T get(@NonNull OptionKey<T> key) {

        if (this.values.containsKey(key)) {

            return (T) this.values.get(key);

        }

        return key.getDefaultValue();

    }

    public void putAll(@NonNull Options other) {

        // Entries from other overwrite this map's values for equal keys.
        this.values.putAll((SimpleArrayMap<OptionKey<?>, Object>) other.values);

    }

    @NonNull
    public String toString() {

        return "Options{values=" + this.values + '}';

    }

    public int hashCode() {

        return this.values.hashCode();

    }

    public boolean equals(Object o) {
        if (o instanceof Options) {

            return this.values.equals(((Options) o).values);

        }

        return false;
    }

    private static <T> void updateOptionDigest(@NonNull OptionKey<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {

        option.update((T) value, messageDigest);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        // Walks entries in the map's index order, passing each key with its stored value.
        for (int i = 0; i < this.values.size(); i++) {

            updateOptionDigest(this.values.keyAt(i), this.values.valueAt(i), messageDigest);

        }
    }
}
