/*
 * Lets the user pick one offline ticket for a tournament and obtain an invoice for it. When the
 * view is created it reads the purchase from the arguments, sets up the ticket list and asks the
 * presenter for the products behind the tournament's ticket entries. The fragment passes itself to
 * InvoicePresenter2 as the view. onProductsLoaded matches each returned product item to its ticket
 * entry, builds one model per item id and hands them to the adapter. Tapping a ticket remembers it
 * and requests an invoice for the tournament slug. The invoice and that ticket are then passed to
 * the listener.
 */
package id.co.obrolia.page.esport.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import tournament.TournamentOfflineTicketAdapter;

import app.esport.callback.TicketListener;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportTicketResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;
import id.co.obrolia.page.shop.purchase.model.PurchaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import purchase.callbacks.PurchaseCallback;

import esport.presenter.InvoicePresenter2;
import esport.presenter.InvoiceView2;

public class TournamentBuyOfflineTicketFragment extends BaseFragment implements InvoiceView2, TicketListener {

    /**
     * Assigned by the generated binding class during binding and set back to null by its unbind.
     */
    @BindView(R.id.list_ticket) RecyclerView ticketList;
    private TournamentOfflineTicketAdapter ticketAdapter;
    private PurchaseModel purchase;
    private InvoicePresenter2 presenter;
    /**
     * Keyed by product item id and kept across loads, so a second onProductsLoaded updates the
     * existing models instead of creating new ones for the same item.
     */
    private Map<String, TournamentTicketModel> ticketMap = new HashMap<String, TournamentTicketModel>();
    /**
     * Set at selection so onInvoiceLoaded can report it with the response; if a second ticket is
     * tapped before the first invoice arrives, the later ticket is the one reported.
     */
    private TournamentTicketModel selectedTicket;
    private PurchaseCallback listener;

    @Override
    public int getContentViewResource() {
        return R.layout.fragment_tournament_buy_offline_ticket;
    }

    /**
     * Without arguments, purchase stays null and requestTickets then sends no request.
     */
    private void readArguments() {
        if (getArguments() != null) {
            purchase = (PurchaseModel) getArguments().getSerializable("id.co.obrolia.extra_purchase");
        }
    }

    private void requestTickets() {
        // With no purchase or tournament nothing is fetched; with a tournament but no ticket
        // items, an empty id list is still sent to the presenter.
        if (purchase != null && purchase.getTournament() != null) {
            List<String> items = new ArrayList<String>();
            if (purchase.getTournament().getTicketItems() != null) {
                for (EsportTicketResponse ticket : purchase.getTournament().getTicketItems()) items.add(ticket.getProductId());
            }
            initPresenter();
            presenter.fetchProducts(items);
        }
    }

    /**
     * If the fragment has no context, the adapter is not created and ticketAdapter stays null.
     */
    private void initAdapter() {
        if (getContext() != null) {
            ticketAdapter = new TournamentOfflineTicketAdapter(getContext(), this);
            ticketList.setAdapter(ticketAdapter);
            ticketList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
        }
    }

    /**
     * Created lazily so requestTickets and onTicketSelected share one presenter, whichever runs
     * first.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new InvoicePresenter2(this);
        }
    }

    /**
     * Must be set before onViewCreated for onReady to be delivered; invoices that arrive while it
     * is null are dropped.
     */
    public void setListener(PurchaseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onTicketSelected(TournamentTicketModel ticket) {
        selectedTicket = ticket;
        initPresenter();
        // Requires purchase and its tournament to be non-null at this point.
        presenter.generateInvoice(purchase.getTournament().getSlug(), ticket.createTicketInvoiceRequest());
    }

    @Override
    public void onInvoiceLoaded(EsportGenerateInvoiceResponse response) {
        if (listener != null) listener.onTournamentTicketInvoice(selectedTicket, response);
    }

    @Override
    public void onProductsLoaded(List<ProductItemResponse> items) {
        // Pair each tournament ticket with the product item of the same code
        for (ProductItemResponse item : items) {
            // Unlike requestTickets, this loop does not check getTicketItems for null.
            for (EsportTicketResponse ticket : purchase.getTournament().getTicketItems()) {
                if (StringUtils.equals(ticket.getProductId(), item.toProduct().getId())) {
                    for (ProductItemResponse.ProductItem ticketItem : item.getItem().getData()) {
                        if (StringUtils.equals(ticketItem.getId(), ticket.getItemId())) {
                            TournamentTicketModel ticketModel = ticketMap.get(ticketItem.getId());
                            if (ticketModel == null) ticketModel = new TournamentTicketModel();
                            ticketModel.setProductItem(ticketItem);
                            ticketModel.setProduct(item.toProduct());
                            ticketModel.setPaymentChannels(ticket.getPaymentChannels());
                            ticketMap.put(ticketItem.getId(), ticketModel);
                            // Ends the search through this product's items once the entry's item
                            // is found; the remaining ticket entries are still compared with the
                            // same product.
                            break;
                        }
                    }
                }
            }
        }
        // Values come from a HashMap, so the list order does not follow the tournament's ticket
        // order.
        ticketAdapter.addAll(new ArrayList<TournamentTicketModel>(ticketMap.values()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read before requestTickets, and the adapter must exist before product
        // results arrive.
        readArguments();
        initAdapter();
        requestTickets();
        // onReady fires once the product request has been started, not after the products load.
        if (listener != null) listener.onReady();
    }
}
