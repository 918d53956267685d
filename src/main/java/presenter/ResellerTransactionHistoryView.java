package presenter;

import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;

import java.util.List;

/** What ResellerTransactionHistoryPresenter reports to the reseller's monthly transaction table. */
public interface ResellerTransactionHistoryView {

    void showTransactions(List<ResellerSummaryTransactionResponse> responses);
}
