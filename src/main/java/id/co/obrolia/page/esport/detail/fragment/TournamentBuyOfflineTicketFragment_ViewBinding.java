/*
 * Finds the ticket RecyclerView in the inflated layout and assigns it to the fragment's ticketList
 * field, then clears that field again on unbind.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment_ViewBinding;

import butterknife.internal.Utils;

public class TournamentBuyOfflineTicketFragment_ViewBinding extends BaseFragment_ViewBinding {

    private TournamentBuyOfflineTicketFragment fragment;

    @UiThread
    public TournamentBuyOfflineTicketFragment_ViewBinding(TournamentBuyOfflineTicketFragment fragment, View source) {
        super(fragment, source);
        this.fragment = fragment;
        // Throws if list_ticket is missing from the layout or is not a RecyclerView.
        fragment.ticketList = Utils.findRequiredViewAsType(source, R.id.list_ticket, "field 'ticketList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TournamentBuyOfflineTicketFragment fragment = this.fragment;
        // A second unbind fails because the first one nulls the fragment reference.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.ticketList = null;
        super.unbind();
    }
}
