package id.co.obrolia.page.discover.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * The comments of an article open with the comment box on top, under the article's title; the send
 * button comes on only once the comment is at least five characters long.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscoverCommentActivityTest {

    @Test
    public void commentBoxNeedsFiveCharacters() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverCommentActivity.class)
                .putExtra("id.co.obrolia.extra_title", "Patch notes")
                .putExtra("id.co.obrolia.extra_article_slug", "patch-notes");
        Activity screen = Robolectric.buildActivity(DiscoverCommentActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_comment);
        Layouts.layOut(list);
        ShadowLooper.idleMainLooper();

        View box = list.getChildAt(0);
        assertEquals("Patch notes", ((TextView) box.findViewById(R.id.text_comment_title)).getText().toString());
        EditText comment = box.findViewById(R.id.edit_comment);
        Button send = box.findViewById(R.id.button_send);

        comment.setText("nice");
        assertFalse(send.isEnabled());
        comment.setText("nice patch");
        assertTrue(send.isEnabled());
    }
}
