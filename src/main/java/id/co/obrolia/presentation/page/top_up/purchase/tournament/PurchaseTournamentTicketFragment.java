/*
 * Shows the tickets a tournament offers and starts an invoice when the user picks one. On view
 * creation it reads the tournament and two mode flags from the arguments, then asks
 * InvoicePresenter for the products behind the matching ticket list. When the products arrive, it
 * matches their items to tickets to fill the adapter. Picking a ticket stores it and asks the
 * presenter for an invoice; showInvoice then posts an event and tells the PurchaseCallback. Joined
 * mode takes precedence over offline-ticket mode wherever both flags are checked.
 */
package id.co.obrolia.presentation.page.top_up.purchase.tournament;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceRequest;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.esport.EsportTicketResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.esport.detail.model.TournamentTicketModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import productselect.ProductItemTournamentSelectedEvent;

import ut.JoinTournamentTicketAdapter;

import listener.TournamentTicketListener;

import esport.presenter.InvoicePresenter;
import esport.presenter.InvoiceView;

import app.common.toast.ToastHelper;

import purchase.callbacks.PurchaseCallback;

import org.greenrobot.eventbus.EventBus;

public class PurchaseTournamentTicketFragment extends BaseFragment implements InvoiceView, TournamentTicketListener {

    @BindView(R.id.list_ticket)
    RecyclerView ticketList;
    @BindView(R.id.textView1)
    TextView title;
    @BindView(R.id.textView2)
    TextView description;

    private EsportTournamentResponse tournament;
    /**
     * The two flags pick the mode. offlineTicketTournament starts from joinedTournament's initial
     * false, and readArguments replaces both.
     */
    private Boolean joinedTournament = false;
    private Boolean offlineTicketTournament = joinedTournament;
    /**
     * Keyed by product item id, so a ticket that appears again in a later showProducts call
     * updates its existing model instead of adding a new one.
     */
    private Map<String, TournamentTicketModel> ticketModels = new HashMap<>();
    private InvoicePresenter presenter;
    private PurchaseCallback listener;
    /**
     * Set in onJoinTicket before the invoice request, so that showInvoice can pair the response
     * with the ticket that was picked.
     */
    private TournamentTicketModel selectedModel;
    private JoinTournamentTicketAdapter ticketAdapter;

    @Override
    public int getContentViewResource() {
        return R.layout.fragment_esport_join_tournament_ticket;
    }

    /**
     * In joined mode returns the join items, whose ids presentJoinedTickets sent. Otherwise
     * returns the ticket items used by presentOfflineTickets.
     */
    private List<EsportTicketResponse> getTournamentTickets() {
        if (joinedTournament) {
            return tournament.getJoinItems();
        } else {
            return tournament.getTicketItems();
        }
    }

    private void readArguments() {
        // Without arguments the tournament stays null and both flags stay false, so no products
        // are loaded.
        if (getArguments() != null) {
            tournament = (EsportTournamentResponse) getArguments().getSerializable("id.co.obrolia.extra_tournament");
            joinedTournament = getArguments().getBoolean("id.co.obrolia.extra_join_tournament_status", false);
            offlineTicketTournament = getArguments().getBoolean("id.co.obrolia.extra_offline_ticket_tournament_status", false);
        }
    }

    private void loadTickets() {
        // If neither flag is set, nothing is requested and the list stays empty.
        if (joinedTournament) {
            presentJoinedTickets();
        } else if (offlineTicketTournament) {
            presentOfflineTickets();
        }
    }

    private void presentJoinedTickets() {
        if (tournament != null) {
            List<String> product_ids = new ArrayList<>();
            // A tournament with no join items still triggers a load, with an empty id list.
            if (tournament.getJoinItems() != null) {
                for (EsportTicketResponse response : tournament.getJoinItems()) {
                    product_ids.add(response.getProductId());
                }
            }
            // The presenter is created lazily here or in onJoinTicket, whichever runs first, and
            // is reused after that.
            initPresenter();
            presenter.loadProducts(product_ids);
        }
    }

    private void presentOfflineTickets() {
        if (tournament != null) {
            List<String> product_ids = new ArrayList<>();
            if (tournament.getTicketItems() != null) {
                for (EsportTicketResponse response : tournament.getTicketItems()) {
                    product_ids.add(response.getProductId());
                }
            }
            initPresenter();
            presenter.loadProducts(product_ids);
        }
    }

    private void initAdapter() {
        if (getContext() != null) {
            ticketAdapter = new JoinTournamentTicketAdapter(getContext(), this);
            ticketList.setAdapter(ticketAdapter);
            ticketList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
        }
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new InvoicePresenter(this);
        }
    }

    private void initView() {
        // Only offline mode changes the header: the title gets a translated label and the
        // description is hidden. Other modes keep the layout's text.
        if (offlineTicketTournament) {
            title.setText(ContentHelper.getTranslation("esport_label_ticket_offline_tournament"));
            description.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read first because initView and loadTickets both depend on the flags.
        // The adapter must also exist before results reach showProducts.
        readArguments();
        initView();
        initAdapter();
        loadTickets();
        if (this.listener != null) {
            this.listener.onReady();
        }
    }

    public void setListener(PurchaseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void showInvoice(EsportGenerateInvoiceResponse response) {
        // The event is posted on the default EventBus before the direct callback runs.
        EventBus.getDefault().post(new ProductItemTournamentSelectedEvent(selectedModel, response));
        if (this.listener != null) {
            this.listener.onTournamentTicketPurchased(selectedModel, response);
        }
    }

    @Override
    public void onFailure(String reason) {
        ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, reason, Toast.LENGTH_SHORT);
    }

    @Override
    public void onJoinTicket(TournamentTicketModel model) {
        this.selectedModel = model;
        initPresenter();
        // If neither mode flag is set, the request stays null and is still passed to
        // generateInvoice.
        EsportGenerateInvoiceRequest request = null;
        if (joinedTournament) {
            request = model.createJoinInvoiceRequest();
        } else if (offlineTicketTournament) {
            request = model.createTicketInvoiceRequest();
        }
        presenter.generateInvoice(tournament.getSlug(), request);
    }

    @Override
    public void showProducts(List<ProductItemResponse> items) {
        // For example, take a ticket with product id P1 and item id I2, and a response for product
        // P1 whose items are I1 and I2. This yields one model keyed I2, holding that item, the
        // product and the ticket's payment channels. StringUtils.equals treats two nulls as equal.
        for (ProductItemResponse productItemResponse : items) {
            for (EsportTicketResponse esportTicketResponse : getTournamentTickets()) {
                if (StringUtils.equals(esportTicketResponse.getProductId(), productItemResponse.toProduct().getId())) {
                    for (ProductItemResponse.ProductItem item : productItemResponse.getItem().getData()) {
                        if (StringUtils.equals(item.getId(), esportTicketResponse.getItemId())) {
                            TournamentTicketModel model = this.ticketModels.get(item.getId());
                            if (model == null) {
                                model = new TournamentTicketModel();
                            }
                            model.setProductItem(item);
                            model.setProduct(productItemResponse.toProduct());
                            model.setPaymentChannels(esportTicketResponse.getPaymentChannels());
                            this.ticketModels.put(item.getId(), model);
                            // Stops at the first item that matches this ticket's item id.
                            break;
                        }
                    }
                }
            }
        }
        // Passes every model in the map, including ones from earlier calls, in HashMap order
        // rather than ticket order.
        ticketAdapter.addAll(new ArrayList<>(this.ticketModels.values()));
    }
}
