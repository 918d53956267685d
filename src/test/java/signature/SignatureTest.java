package signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.load.Key;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appVersionKeyIsTheVersionCodeAndIsCachedPerPackage() throws Exception {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;

        Key key = AppVersionSignature.obtain(context);

        assertEquals(new ObjectKey(String.valueOf(versionCode)), key);
        assertSame(key, AppVersionSignature.obtain(context));
    }

    @Test
    @Config(qualifiers = "notnight")
    public void uiModeKeyDiffersBetweenDayAndNight() {
        Key day = UiModeSignature.create(context);

        Configuration night = new Configuration(context.getResources().getConfiguration());
        night.uiMode = (night.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
        Key nightKey = UiModeSignature.create(context.createConfigurationContext(night));

        assertEquals(day, UiModeSignature.create(context));
        assertNotEquals(day, nightKey);
    }

    @Test
    public void objectKeysAreEqualByTheirObject() {
        assertEquals(new ObjectKey("v1"), new ObjectKey("v1"));
        assertNotEquals(new ObjectKey("v1"), new ObjectKey("v2"));
        assertNotEquals(EmptySignature.getInstance(), new ObjectKey("v1"));
    }
}
