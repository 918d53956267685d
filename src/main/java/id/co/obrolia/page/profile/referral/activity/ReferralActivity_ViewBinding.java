/*
 * Binds the referral screen. The constructor fills the activity's three text fields from the
 * layout and attaches click listeners that forward to its handlers, and unbind reverses both. The
 * clicked views are kept in fields so that unbind can detach their listeners. All five clickable
 * views and three text views are required; a missing view, or a text view of the wrong type, makes
 * binding fail.
 */
package id.co.obrolia.page.profile.referral.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class ReferralActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReferralActivity target;

  /**
   * Each of these is set once in the constructor and kept only so unbind can remove its listener.
   */
  private View leaderBoardButton;

  private View copyLinkButton;

  private View facebookButton;

  private View twitterButton;

  private View googleButton;

  @UiThread
  public ReferralActivity_ViewBinding(final ReferralActivity target, View source) {
    super(target, source);

    this.target = target;

    target.linkText = Utils.findRequiredViewAsType(source, R.id.text_link, "field 'linkText'", TextView.class);
    target.invitedText = Utils.findRequiredViewAsType(source, R.id.text_invited, "field 'invitedText'", TextView.class);
    target.rankText = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'rankText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.constraintLayout_leader_board, "method 'onLeaderBoardClicked'");
    leaderBoardButton = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens the leaderboard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaderBoardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_copy_link, "method 'doCopyLink'");
    copyLinkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCopyLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_facebook, "method 'doShareLink'");
    facebookButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageButton so doShareLink can read its id; all three share
        // buttons route through this same call.
        target.doShareLink(Utils.castParam(p0, "doClick", 0, "doShareLink", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_twitter, "method 'doShareLink'");
    twitterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShareLink(Utils.castParam(p0, "doClick", 0, "doShareLink", 0, ImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share_google, "method 'doShareLink'");
    googleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShareLink(Utils.castParam(p0, "doClick", 0, "doShareLink", 0, ImageButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    ReferralActivity target = this.target;
    // Calling unbind twice throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkText = null;
    target.invitedText = null;
    target.rankText = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    leaderBoardButton.setOnClickListener(null);
    leaderBoardButton = null;
    copyLinkButton.setOnClickListener(null);
    copyLinkButton = null;
    facebookButton.setOnClickListener(null);
    facebookButton = null;
    twitterButton.setOnClickListener(null);
    twitterButton = null;
    googleButton.setOnClickListener(null);
    googleButton = null;

    super.unbind();
  }
}
