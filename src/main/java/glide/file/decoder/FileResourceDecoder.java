package glide.file.decoder;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import glide.file.decoder.b_2;
import z0.d_2;
import z0.e_2;

public class FileResourceDecoder implements e_2<File, File> {

    /**
     * Width, height and options are ignored, and the file is wrapped unchanged.
     */
    @Override
    public Resource<File> a(@NonNull File source, int width, int height, @NonNull d_2 options) {
        return new b_2(source);
    }

    // Every file can be passed through as-is.
    @Override
    public boolean b(@NonNull File source, @NonNull d_2 options) {
        return true;
    }
}
