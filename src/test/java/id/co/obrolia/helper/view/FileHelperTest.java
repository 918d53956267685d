package id.co.obrolia.helper.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import id.co.obrolia.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void picturesDirLiesUnderTheAppNameFromResources() {
        File media = FileHelper.getPicturesDir(context).getParentFile();

        assertEquals("Obrolia", context.getString(R.string.app_name));
        assertEquals("Media", media.getName());
        assertEquals("Obrolia", media.getParentFile().getName());
    }

    @Test
    public void fileUriComesFromTheManifestsFileProvider() {
        File picture = new File(FileHelper.getPicturesDir(context), "a.jpg");

        Uri uri = FileHelper.getFileUri(context, picture);

        assertEquals("content", uri.getScheme());
        assertEquals("id.co.obrolia", uri.getAuthority());
    }

    @Test
    public void imageSuffixMatchIsCaseSensitive() {
        assertTrue(FileHelper.isImageFile("a.png"));
        assertFalse(FileHelper.isImageFile("a.JPG"));
        assertFalse(FileHelper.isJpegFile("a.png"));
    }
}
