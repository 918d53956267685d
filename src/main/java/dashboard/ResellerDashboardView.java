package dashboard;

import java.util.List;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerSalesProgramResponse;
import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerTotalIncentiveResponse;

/** What ResellerDashboardPresenter reports to the reseller dashboard. */
public interface ResellerDashboardView extends BasePresenterViewApi {

    void onEmptyState();

    void openGameVoucher(String productId);

    void openGameVoucherV2(String productId);

    void onSalesProgramLoaded(List<ResellerSalesProgramResponse> salesProgramResponses);

    void onIncentiveLoaded(ResellerTotalIncentiveResponse incentiveResponse);

    void onCustomersLoaded(List<ResellerCustomerResponse> customerResponses);

    void onIncentiveFailed();

    void onCustomersFailed();
}
