/*
 * Lets the user pick an existing customer by searching. Each edit to the search field clears the
 * result list and, if the text is not empty, asks the lazily created presenter to search for it.
 * Results replace the list, or an error toast appears when none come back. Tapping a result
 * forwards that customer to the callback given to setCallback. onViewCreated must build the
 * adapter before attaching the text watcher, because the watcher clears the adapter.
 */
package id.co.obrolia.page.profile.reseller.customer.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import reseller.customer.presenter.CustomerSearchPresenter;
import reseller.customer.presenter.CustomerSearchView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.reseller.customer.model.ResellerCustomerModel;

import java.util.List;

import app.reseller.adapters.ResellerAddExistingCustomerAdapter;

import listener.ResellerCustomerCallback;
import listener.ResellerCustomerSearchCallback;

import app.common.toast.ToastHelper;

public class ResellerCustomerUpdateFragment extends BaseFragment implements
        ResellerCustomerSearchCallback, CustomerSearchView {

    private ResellerCustomerCallback callback;
    private CustomerSearchPresenter presenter;
    private ResellerAddExistingCustomerAdapter resultAdapter;

    @BindView(R.id.list_customer)
    RecyclerView customerList;

    @BindView(R.id.field_search)
    EditText searchField;

    @Override
    protected int getContentViewResource() {
        return R.layout.fragment_reseller_customer_update_existing;
    }

    /**
     * Makes sure a presenter exists before the first search, since the text watcher can fire
     * before any other request.
     */
    private void searchCustomers(String query) {
        initPresenter();
        presenter.searchCustomers(query);
    }

    @Override
    public void onCustomerClicked(ResellerCustomerModel customer) {
        // With no callback set, a tap on a result is ignored.
        if (callback != null) {
            callback.onCustomerChosen(customer);
        }
    }

    @Override
    public void onSearchResultsLoaded(BaseResponse<List<ResellerCustomerResponse>> response) {
        // Cleared before adding, so each response replaces the list rather than adding to the
        // previous results.
        resultAdapter.clear();

        // Both null data and an empty list lead to the not-found toast, and the list stays empty.
        if (response.getData() != null && response.getData().size() > 0) {
            resultAdapter.addAll(new ResellerCustomerModel().fromResponses(response.getData()));
        } else {
            // The message is looked up through ContentHelper by its key rather than from a string
            // resource.
            ToastHelper.INSTANCE.showToast(getActivity(),
                    ToastType.ERROR,
                    ContentHelper.getTranslation("reseller_message_customer_not_found"), 0);
        }
    }

    private void initAdapter() {
        resultAdapter = new ResellerAddExistingCustomerAdapter();
        // The adapter reports taps back through onCustomerClicked on this fragment.
        resultAdapter.setListener(this);

        customerList.setAdapter(resultAdapter);
        customerList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void initPresenter() {
        if (presenter == null) {
            presenter = new CustomerSearchPresenter(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdapter has to run first, because the watcher that initView attaches calls
        // resultAdapter.clear.
        initAdapter();
        initView();
    }

    private void initView() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so the list is emptied even when the edit leaves the
                // field empty and no search follows.
                resultAdapter.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, for example after the last character is deleted, starts no search.
                // Every non-empty edit sends its own request, so typing "abc" searches for "a",
                // "ab" and "abc" in turn.
                if (s.length() > 0) {
                    searchCustomers(s.toString());
                }
            }
        });
    }

    /**
     * Returns this for chaining; without a callback, picking a result does nothing.
     */
    public ResellerCustomerUpdateFragment setCallback(ResellerCustomerCallback callback) {
        this.callback = callback;

        return this;
    }

}
