/*
 * Binds the views of the alternate watch-video activity, including a YouTubePlayerView from the
 * android-youtube-player library at id youtube_tournament. Unlike the other watch-video binding,
 * every field lookup is optional. A missing id leaves that field null, so code that uses these
 * fields has to allow for null, while a view of the wrong type still fails. Only the click view
 * constraintLayout1 is required; its debounced clicks go to doExpandCollapse. unbind nulls all
 * seven fields, detaches the listener and clears the target, and a repeated call throws
 * IllegalStateException.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public final class TournamentWatchVideoHuaweiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TournamentWatchVideoHuaweiActivity target;

  private View expandCollapseView;

  @UiThread
  public TournamentWatchVideoHuaweiActivity_ViewBinding(final TournamentWatchVideoHuaweiActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.videoTitleText = Utils.findOptionalViewAsType(source, R.id.text_video_title, "field 'videoTitleText'", TextView.class);
    target.authorProfileImage = Utils.findOptionalViewAsType(source, R.id.image_author_profile, "field 'authorProfileImage'", CircleImageView.class);
    target.authorNameText = Utils.findOptionalViewAsType(source, R.id.text_author_name, "field 'authorNameText'", TextView.class);
    target.descriptionWeb = Utils.findOptionalViewAsType(source, R.id.web_description, "field 'descriptionWeb'", AdvancedWebView.class);
    target.contentContainer = Utils.findOptionalViewAsType(source, R.id.container_content, "field 'contentContainer'", ConstraintLayout.class);
    target.toggleButton = Utils.findOptionalViewAsType(source, R.id.button_toggle, "field 'toggleButton'", ImageButton.class);
    // Here the player is a view rather than a fragment, and it is optional like the other fields.
    target.youTubePlayerView = Utils.findOptionalViewAsType(source, R.id.youtube_tournament, "field 'youTubePlayerView'", YouTubePlayerView.class);
    View view;
    // This lookup is required, so a layout without constraintLayout1 fails to bind even though
    // every field is optional.
    view = Utils.findRequiredView(source, R.id.constraintLayout1, "method 'doExpandCollapse'");
    expandCollapseView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.doExpandCollapse();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentWatchVideoHuaweiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitleText = null;
    target.authorProfileImage = null;
    target.authorNameText = null;
    target.descriptionWeb = null;
    target.contentContainer = null;
    target.toggleButton = null;
    // The player view is cleared along with the other six fields, so the activity keeps no bound
    // references after unbind.
    target.youTubePlayerView = null;

    expandCollapseView.setOnClickListener(null);
    expandCollapseView = null;

    super.unbind();
  }
}
