package app.notification.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.response.notification.NotificationResponse;
import id.co.obrolia.page.profile.notification.holder.NotificationViewHolder;
import id.co.obrolia.page.profile.notification.model.NotificationModel;
import listener.NotificationListener2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A big row that showed a promotion, reused for a video without a category, shows the video's subtitle instead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class NotificationAdapterTest {

    private static NotificationModel notification(String type, String category) {
        return new NotificationModel(new Gson().fromJson("{\"title\":\"Weekend news\",\"image\":\"https://cdn.example/n.png\","
                + "\"type\":\"" + type + "\",\"category\":\"" + category + "\",\"languages\":{},"
                + "\"createdAt\":\"2026-12-01 10:00:00\"}", NotificationResponse.Notification.class));
    }

    @Test
    public void aReusedPromotionRowShowsTheVideoSubtitle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationAdapter adapter = new NotificationAdapter(activity);
        adapter.setListener(new NotificationListener2() {
            @Override
            public void onNotificationClick(NotificationModel model, int position) {
            }

            @Override
            public void onNotificationBound(NotificationModel model) {
            }
        });
        adapter.add(notification("promo", "Promo"));
        adapter.add(notification("video", ""));

        NotificationViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.promotionContainer.getVisibility());
        adapter.onBindViewHolder(row, 1);

        assertEquals(View.GONE, row.promotionContainer.getVisibility());
        assertEquals(View.VISIBLE, row.subtitleLabel.getVisibility());
        assertEquals(activity.getString(id.co.obrolia.R.string.notification_subtitle_watch_this_label),
                row.subtitleLabel.getText().toString());
    }
}
