/*
 * Binds the watch-video screen's six views by id and routes debounced clicks on the view with id
 * constraintLayout1 to doExpandCollapse. Every lookup is required, so a missing id or a wrong view
 * type makes binding fail instead of leaving a field null. unbind clears each field, detaches the
 * click listener and nulls the target; a second call throws IllegalStateException.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

import im.delight.android.webview.AdvancedWebView;

import ui.click.DebouncedClickListener;
import butterknife.internal.Utils;

public class TournamentWatchVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TournamentWatchVideoActivity target;

  private View expandCollapseView;

  @UiThread
  public TournamentWatchVideoActivity_ViewBinding(final TournamentWatchVideoActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.videoTitleText = Utils.findRequiredViewAsType(source, R.id.text_video_title, "field 'videoTitleText'", TextView.class);
    target.authorProfileImage = Utils.findRequiredViewAsType(source, R.id.image_author_profile, "field 'authorProfileImage'", CircleImageView.class);
    target.authorNameText = Utils.findRequiredViewAsType(source, R.id.text_author_name, "field 'authorNameText'", TextView.class);
    target.descriptionWeb = Utils.findRequiredViewAsType(source, R.id.web_description, "field 'descriptionWeb'", AdvancedWebView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'contentContainer'", ConstraintLayout.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.button_toggle, "field 'toggleButton'", ImageButton.class);
    View view;
    // Clicks are taken on the view with id constraintLayout1, not on toggleButton; this view is
    // required even though it is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.constraintLayout1, "method 'doExpandCollapse'");
    // Kept so that unbind can detach the listener.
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
    TournamentWatchVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitleText = null;
    target.authorProfileImage = null;
    target.authorNameText = null;
    target.descriptionWeb = null;
    target.contentContainer = null;
    target.toggleButton = null;

    // The listener is removed before the reference is dropped, so the view cannot call into the
    // cleared target afterwards.
    expandCollapseView.setOnClickListener(null);
    expandCollapseView = null;

    super.unbind();
  }
}
