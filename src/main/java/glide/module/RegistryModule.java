package glide.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base class for modules that register components with Glide's {@link com.bumptech.glide.Registry}.
 */
public abstract class RegistryModule {

    /**
     * Does nothing by default. Subclasses override this only to add components to the registry,
     * using the context and Glide instance passed in.
     */
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
        @NonNull Registry registry) {
        // Default empty impl.
    }
}
