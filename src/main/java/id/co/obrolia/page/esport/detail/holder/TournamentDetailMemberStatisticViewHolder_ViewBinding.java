/*
 * Binds the four fields of a TournamentDetailMemberStatisticViewHolder to the views of a row and
 * clears them on unbind; every lookup is required.
 */
package id.co.obrolia.page.esport.detail.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import id.co.obrolia.R;

import butterknife.internal.Utils;

public class TournamentDetailMemberStatisticViewHolder_ViewBinding implements Unbinder {
  private TournamentDetailMemberStatisticViewHolder target;

  @UiThread
  public TournamentDetailMemberStatisticViewHolder_ViewBinding(
      TournamentDetailMemberStatisticViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view has another type. The row layout must therefore contain all four ids.
    target.memberImage = Utils.findRequiredViewAsType(source, R.id.member_image,
        "field 'memberImage'", CircleImageView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.txt_member_name,
        "field 'memberName'", TextView.class);
    target.memberPosition = Utils.findRequiredViewAsType(source, R.id.txt_member_position,
        "field 'memberPosition'", TextView.class);
    // There is no type check here, because the divider is kept as a plain View.
    target.bottomLine = Utils.findRequiredView(source, R.id.line2, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    TournamentDetailMemberStatisticViewHolder target = this.target;
    // unbind works only once; a repeated call throws.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.memberImage = null;
    target.memberName = null;
    target.memberPosition = null;
    target.bottomLine = null;
  }
}
