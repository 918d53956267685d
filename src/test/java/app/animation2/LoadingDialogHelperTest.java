package app.animation2;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import id.co.obrolia.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The loading dialog of the app's screens: when two loads start one after the other, hiding the loading
 * leaves no dialog over the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LoadingDialogHelperTest {

    @Test
    public void hidingAfterTwoLoadsLeavesNoDialogOverTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogHelper loading = new LoadingDialogHelper(activity);

        loading.showLoading();
        Dialog first = ShadowDialog.getLatestDialog();
        loading.showLoading();
        loading.hideLoading();
        ShadowLooper.idleMainLooper();

        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
