package topup.presenter;

import id.co.obrolia.base.BasePresenterViewApi;

/**
 * View contract that adds nothing to the base presenter view.
 */
public interface TopUpView extends BasePresenterViewApi {
}
