package id.co.obrolia.page.profile.reset_password.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.profile.reset_password.fragment.ResetPasswordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Reset password from a link with no server: the screen shows the new-password form, checks the link's
 * code, and closes when the check fails (server error) instead of accepting a new password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResetPasswordActivityTest {

    @Test
    public void closesWhenTheResetCodeCannotBeChecked() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("id.co.obrolia.extra_reset_password_code", "123456");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        assertTrue("no new-password form shown", activity.getSupportFragmentManager()
                .findFragmentById(R.id.frame_content) instanceof ResetPasswordFragment);

        long end = System.currentTimeMillis() + 15_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the screen stayed open after the code check failed", activity.isFinishing());
    }
}
