/*
 * Binds the related row's views by id, each one optional. An id missing from the layout leaves
 * that field null instead of throwing, so one holder can serve row layouts that lack some views.
 * unbind nulls all the fields, and a second call throws.
 */
package id.co.obrolia.page.discover.detail.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubeThumbnailView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class DiscoverRelatedHolder_ViewBinding implements Unbinder {
  private DiscoverRelatedHolder target;

  @UiThread
  public DiscoverRelatedHolder_ViewBinding(DiscoverRelatedHolder target, View source) {
    // Kept until unbind; null afterwards marks this binding as cleared.
    this.target = target;

    // findOptionalViewAsType returns null for a missing id but still requires a view that is found
    // to have the given type.
    target.discoverItem = Utils.findOptionalViewAsType(source, R.id.item_discover, "field 'discoverItem'", ConstraintLayout.class);
    target.articleImage = Utils.findOptionalViewAsType(source, R.id.image_article, "field 'articleImage'", ImageView.class);
    target.articleTitleText = Utils.findOptionalViewAsType(source, R.id.text_article_title, "field 'articleTitleText'", TextView.class);
    target.articleDetailText = Utils.findOptionalViewAsType(source, R.id.text_article_detail, "field 'articleDetailText'", TextView.class);
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageButton.class);
    target.playImage = Utils.findOptionalViewAsType(source, R.id.image_play, "field 'playImage'", ImageView.class);
    target.youTubeThumbnailImage = Utils.findOptionalViewAsType(source, R.id.image_youtube, "field 'youTubeThumbnailImage'", YouTubeThumbnailView.class);
  }

  @Override
  public void unbind() {
    DiscoverRelatedHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoverItem = null;
    target.articleImage = null;
    target.articleTitleText = null;
    target.articleDetailText = null;
    target.bookmarkButton = null;
    target.playImage = null;
    target.youTubeThumbnailImage = null;
  }
}
