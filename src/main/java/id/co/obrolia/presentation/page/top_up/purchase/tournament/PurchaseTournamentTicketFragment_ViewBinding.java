/*
 * Binds the fragment's ticket list, title and description to their layout views after the base
 * fragment binding, and clears them again on unbind. Each lookup is required, so a missing id or a
 * wrong view class fails at binding time.
 */
package id.co.obrolia.presentation.page.top_up.purchase.tournament;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class PurchaseTournamentTicketFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PurchaseTournamentTicketFragment target;

  @UiThread
  public PurchaseTournamentTicketFragment_ViewBinding(PurchaseTournamentTicketFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.ticketList = Utils.findRequiredViewAsType(source, R.id.list_ticket, "field 'ticketList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseTournamentTicketFragment target = this.target;
    // Unbinding twice throws. The fragment's own fields are nulled before the base binding clears
    // its part.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketList = null;
    target.title = null;
    target.description = null;

    super.unbind();
  }
}
