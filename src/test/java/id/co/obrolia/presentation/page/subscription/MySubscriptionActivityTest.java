package id.co.obrolia.presentation.page.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.MessageDialogFragment;
import dialog2.InfoDialogFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import id.co.obrolia.testing.Layouts;

/**
 * My subscriptions: the page (its translated title) lists the subscriptions with price and next bill date; an
 * item's more button opens the options sheet, whose cancel asks for confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MySubscriptionActivityTest {

    @Test
    public void listsSubscriptionsAndMoreOpensOptions() {
        Intent intent = MySubscriptionActivity.Companion.createIntent(RuntimeEnvironment.getApplication());
        MySubscriptionActivity activity = Robolectric.buildActivity(MySubscriptionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("My subscription", ((TextView) activity.findViewById(R.id.tvAppBarTitle)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.list_subscription);
        Layouts.layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Example Wallet - Subscribe 3 months", ((TextView) first.findViewById(R.id.text_title)).getText().toString());
        assertEquals("50.000 / month", ((TextView) first.findViewById(R.id.text_price)).getText().toString());
        assertEquals("19/03/2022", ((TextView) first.findViewById(R.id.text_next_bill_date)).getText().toString());

        first.findViewById(R.id.button_more).performClick();
        ShadowLooper.idleMainLooper();
        InfoDialogFragment options = (InfoDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(InfoDialogFragment.Companion.getTAG());
        assertNotNull(options);

        // cancel: the sheet closes and the confirmation asks
        options.requireView().findViewById(R.id.label_cancel).performClick();
        ShadowLooper.idleMainLooper();
        MessageDialogFragment confirm = (MessageDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MessageDialogFragment.Companion.getCanonicalName());
        assertNotNull(confirm);
        assertEquals("Cancel subscription", confirm.getTitle());
        assertEquals("Do you want to cancel this subscription?", confirm.getDescription());
    }
}
