/*
 * Lists the reseller's sales programs in a RecyclerView under a total-count label, loading them
 * through a lazily created ResellerProgramPresenter when the view is created and on
 * pull-to-refresh. Each load first replaces the adapter, cancelling the old adapter's countdown
 * timers, and the presenter sends results to onSalesProgramLoaded. onDestroy clears the
 * presenter's disposables and cancels timers, and onPause dismisses tooltips.
 */
package id.co.obrolia.page.profile.reseller.general.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseFragment;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerSalesProgramResponse;
import id.co.obrolia.helper.view.RecyclerViewHelper;
import id.co.obrolia.page.profile.reseller.general.model.ResellerProgramModel;

import program.ResellerProgramPresenter;
import program.ResellerProgramView;

import java.util.List;

import app.reseller.adapter2.ResellerProgramAdapter;

public class ResellerProgramFragment extends BaseFragment implements ResellerProgramView {

    @BindView(R.id.list_program) RecyclerView programList;
    @BindView(R.id.text_total_program) TextView totalProgramText;

    private ResellerProgramAdapter adapter;
    private ResellerProgramPresenter presenter;

    @Override
    protected int getContentViewResource() { return R.layout.fragment_reseller_program; }

    @Override
    public void onLoading(boolean isOpen) { super.onLoading(isOpen); }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.clearDisposables();
        // The rows' countdowns would otherwise keep running until their end dates.
        if (adapter != null) adapter.cancelTimers();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is set in onViewCreated, so this call needs the view to have been created
        // first.
        adapter.dismissTooltips();
    }

    @Override
    public void onRefresh() {
        hideSwipeRefreshLayout();

        initAdapter();
        loadPrograms();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSwipeRefreshLayout();
        initAdapter();
        loadPrograms();
    }

    public RecyclerView getProgramList() { return programList; }

    @Override
    public void onSalesProgramLoaded(List<ResellerSalesProgramResponse> responses) {
        if (responses != null) {
            // Clearing first makes a reload replace the rows instead of appending to them.
            adapter.clear();
            adapter.addAll(new ResellerProgramModel().convertResponses(responses));
        }
        // The count comes from the adapter. On a null response it shows whatever the adapter
        // already holds, for example 0 right after initAdapter.
        totalProgramText.setText(String.format(getString(R.string.reseller_label_total_sales_program), adapter.getItemCount()));
    }

    private void initAdapter() {
        // The old adapter's timers are cancelled before it is replaced, since nothing would reach
        // them afterwards.
        if (adapter != null) adapter.cancelTimers();
        adapter = new ResellerProgramAdapter(getActivity());
        programList.setAdapter(adapter);
        programList.setLayoutManager(RecyclerViewHelper.createVerticalLinearLayoutManager(getContext(), false));
    }

    private void initPresenter() {
        // One presenter is reused, so its disposables are cleared together in onDestroy.
        if (presenter == null) presenter = new ResellerProgramPresenter(this);
    }

    private void loadPrograms() {
        initPresenter();
        presenter.loadPrograms();
    }
}
