/*
 * Presenter bound to a top-up view. It obtains the preference stores and the transaction
 * repository from the application component at construction, and defines no requests of its own.
 */
package topup.presenter;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

import app.auth3.TransactionRepository;
import app.preference.Auth0Preference;
import app.preference.AppPreference;

public class TopUpPresenter extends BasePresenter {
	private Auth0Preference storage = AppApplication.getAppComponent().getAuth0Preference();
	private TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
	private AppPreference session = AppApplication.getAppComponent().getAppPreference();
	private TopUpView view;

	public TopUpPresenter(TopUpView view) {
		this.view = view;
	}
}
