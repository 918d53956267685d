package summary;

import app.auth3.ResellerRepository;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.reseller.transaction.ResellerSummaryTransactionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The reseller's month summary presenter (the screen names it TournamentDateFormatter): the month's sales
 * programs (the summary rows of ResellerRepository.getSummaryTransactions for the range, their programs in
 * order) and the month's transactions (getSummaryTransactionDetail, sorted by the given column and order).
 * Only an HTTP 200 answer with data reaches the screen; a failed call is printed.
 */
public class TournamentDateFormatter extends BasePresenter {

    private final ResellerRepository repository = AppApplication.getAppComponent().getResellerRepository();
    private final Auth0Preference authPreference = AppApplication.getAppComponent().getAuth0Preference();
    private final FileUriProvider view;

    public TournamentDateFormatter(FileUriProvider view) {
        this.view = view;
    }

    public void getSalesPrograms(String startMonth, String endMonth) {
        applyDisposable(repository.getSummaryTransactions(authPreference.getAccessToken(), startMonth, endMonth, "", "")
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        List<ResellerSummaryTransactionResponse.SalesProgram> programs = new ArrayList<>();
                        for (ResellerSummaryTransactionResponse summary : response.body().getData()) {
                            if (summary.getSalesPrograms() != null) programs.addAll(summary.getSalesPrograms());
                        }
                        view.onSalesProgramsLoaded(programs);
                    }
                }, Throwable::printStackTrace));
    }

    public void getTransactionDetails(String month, String sortBy, String sort) {
        applyDisposable(repository.getSummaryTransactionDetail(authPreference.getAccessToken(), month, sortBy, sort)
                .subscribe(response -> {
                    if (response.code() == STATUS_OK && response.body() != null && response.body().getData() != null) {
                        view.onTransactionDetailsLoaded(response.body().getData());
                    }
                }, Throwable::printStackTrace));
    }
}
