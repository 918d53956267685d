/*
 * Assigns the leaderboard list view from the inflated layout to the activity field, and clears it
 * on unbind after the base binding's own setup and before its teardown.
 */
package id.co.obrolia.page.profile.referral.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity_ViewBinding;

public class LeaderBoardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LeaderBoardActivity target;

  @UiThread
  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails here if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.leaderBoardList = Utils.findRequiredViewAsType(source, R.id.list_leader_board, "field 'leaderBoardList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardActivity target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderBoardList = null;

    super.unbind();
  }
}
