package id.co.obrolia.helper.view;

import static org.junit.Assert.assertTrue;

import android.app.AppComponentFactory;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The location service the manifest declares: the system can make it when it starts it. */
@RunWith(RobolectricTestRunner.class)
public class LocationDataServiceTest {

    @Test
    public void theSystemMakesTheServiceItStarts() throws Exception {
        assertTrue(new AppComponentFactory().instantiateService(getClass().getClassLoader(),
                LocationDataService.class.getName(), new Intent()) instanceof LocationDataService);
    }
}
