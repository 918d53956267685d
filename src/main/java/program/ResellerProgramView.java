package program;

import id.co.obrolia.data.remote.response.reseller.sales_program.ResellerSalesProgramResponse;

import java.util.List;

/** What ResellerProgramPresenter reports to the reseller's sales program list. */
public interface ResellerProgramView {

    void onLoading(boolean isOpen);

    void onSalesProgramLoaded(List<ResellerSalesProgramResponse> responses);
}
