package app.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideAppHelperTest {

    @Test
    public void glideHandsOutTheTypedRequestManagerAndBuilders() {
        Context context = RuntimeEnvironment.getApplication();

        GlideRequestManager manager = GlideAppHelper.getGlideApp(context);

        assertTrue(manager.asDrawable() instanceof GlideTypedRequestBuilder);
        assertEquals(manager, GlideAppHelper.getGlideApp(context));
    }
}
