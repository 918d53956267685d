/*
 * Glide decoder for a File to File path: decode wraps the source in a FileResource and ignores the
 * requested width, height and options.
 */
package glide.file.decoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.resource.file.FileResource;

public class FileResourceDecoder implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        // No reading or scaling happens; the resource wraps the same File object that was passed
        // in.
        return new FileResource(source);
    }

    // Every file can be passed through as-is.
    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }
}
