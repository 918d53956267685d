package summary;

import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionDetailResponse;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;

import java.util.List;

/** What TournamentDateFormatter (the month summary's presenter) reports to the reseller's month summary screen. */
public interface FileUriProvider {

    void onSalesProgramsLoaded(List<ResellerSummaryTransactionResponse.SalesProgram> programs);

    void onTransactionDetailsLoaded(List<ResellerSummaryTransactionDetailResponse> transactions);
}
