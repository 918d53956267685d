/*
 * Assigns DiscoverSearchHolder's view fields from a row view and sets them back to null on unbind.
 * Every lookup is optional, so an id absent from the row layout leaves that field null instead of
 * failing. This lets one holder serve row layouts that lack some views, and bind's null check on
 * the event date group relies on it. No click listeners are set here, because the holder wires its
 * own clicks in bind, so unbind only has fields to clear.
 */
package id.co.obrolia.page.discover.search.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeThumbnailView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class DiscoverSearchHolder_ViewBinding implements Unbinder {
    private DiscoverSearchHolder target;

    @UiThread
    public DiscoverSearchHolder_ViewBinding(DiscoverSearchHolder target, View source) {
        this.target = target;

        target.playImage = Utils.findOptionalViewAsType(source, R.id.image_play, "field 'playImage'", ImageView.class);
        target.articleImage = Utils.findOptionalViewAsType(source, R.id.image_article, "field 'articleImage'", ImageView.class);
        target.articleTitleText = Utils.findOptionalViewAsType(source, R.id.text_article_title, "field 'articleTitleText'", TextView.class);
        target.articleDetailText = Utils.findOptionalViewAsType(source, R.id.text_article_detail, "field 'articleDetailText'", TextView.class);
        target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageButton.class);
        target.youTubeThumbnailImage = Utils.findOptionalViewAsType(source, R.id.image_youtube, "field 'youTubeThumbnailImage'", YouTubeThumbnailView.class);

        // These two may be null together in a layout without event dates. Only the group's null
        // check guards the text view in bind.
        target.eventDateGroup = Utils.findOptionalViewAsType(source, R.id.groupArticleDate, "field 'eventDateGroup'", Group.class);
        target.eventDateText = Utils.findOptionalViewAsType(source, R.id.articleEventDateText, "field 'eventDateText'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscoverSearchHolder target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playImage = null;
        target.articleImage = null;
        target.articleTitleText = null;
        target.articleDetailText = null;
        target.bookmarkButton = null;
        target.youTubeThumbnailImage = null;

        target.eventDateGroup = null;
        target.eventDateText = null;
    }
}
