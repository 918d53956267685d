/*
 * Fetches payment methods and promo codes for a product through the product repository, sending
 * the Auth0 access token, and reports to a nullable PaymentMethodView. Each subscription goes
 * through applyDisposable from BasePresenter. Responses branch first on the HTTP code, then on a
 * body status code where 0 means success. Promo code requests page with the inherited page and
 * pageLimit, and only the first page toggles the general loading state.
 */
package app.promo2

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.model.PurchaseData
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethodListMapper
import java.net.HttpURLConnection
import retrofit2.Response
import org.reactivestreams.Subscription

class ProductPaymentPresenter(
	private val view: PaymentMethodView?
) : BasePresenter() {

	private val productDataSource   = AppApplication.getAppComponent().getProductRepository()
	private val auth0Preference     = AppApplication.getAppComponent().getAuth0Preference()
	private val sessionPreference   = AppApplication.getAppComponent().getAppPreference()

	/**
	 * Without a productId no request is made, and the error callback receives an empty message.
	 */
	fun requestPaymentMethods(
		forDetail: String?,
		productItem: ProductItemData,
		productId: String?) {
		productId?.let {
			applyDisposable(productDataSource.getPaymentMethodForCriteria(
				auth0Preference
					.accessToken,
				productId,
				productItem.id, forDetail
			)
				.doOnSubscribe { onPromoRequestStarted(it) }
				.subscribe(
					{ onPaymentMethodsResponse(forDetail, productItem, it) },
					{ onPaymentMethodsError(it) }
				))
		} ?: view?.showPaymentMethodError("")
	}

	/**
	 * Hides the loader before branching. Example: HTTP 200, status 0 and three channels shows the
	 * mapped list, titled forDetail or an empty string; status 5 shows the body's message instead.
	 */
	private fun onPaymentMethodsResponse(forDetail: String?, productItem: ProductItemData, response: Response<BaseResponse<PaymentMethodResponse>>) {

		view?.showPaymentMethodLoading(false)

		when (response.code()) {
			HttpURLConnection.HTTP_OK -> {
				// a status code of 0 marks a successful request
				val isRequestSucceed = response.body() != null && response.body()?.status?.code == 0

				if (isRequestSucceed && response.body()?.data != null && response.body()?.data?.paymentChannel?.isNotEmpty()!!) {
					// Maps the response to payment methods, using an empty list if there are none,
					// then passes them to mapFromPaymentMethodConfig with the primary payment
					// methods and the saved game voucher payment.
					return view?.showPaymentMethods(forDetail.orEmpty(), ProductPaymentMethodListMapper()
						.mapFromPaymentMethodConfig(productItem, ProductPaymentMethodListMapper()
							.mapFromResponse(response.body()?.data).productPaymentMethods ?: emptyList(), PurchaseData.getPrimaryPaymentMethods(), sessionPreference.loadGameVoucherPayment())) ?: Unit

				} else view?.showPaymentMethodError(response.body()?.status?.message ?: "")
			}
			else -> {
				view?.showPaymentMethodError(getStatusMessage(response.errorBody()?.charStream()).status.message)
			}
		}
	}

	private fun onPaymentMethodsError(t: Throwable) {
		view?.showPaymentMethodLoading(false)
		t.printStackTrace()
		view?.showPaymentMethodError("")
	}

	/**
	 * Loading is shown in doOnSubscribe and hidden in doFinally, so it clears on success or error;
	 * doOnComplete signals the view only when the stream completes normally.
	 */
	fun loadPromoCodes(fields: String?) {
		applyDisposable(productDataSource.getPromoCodes(
			fields,
			auth0Preference
				.accessToken,
			page,
			pageLimit
		).doOnSubscribe { onPromoLoadingShown(it) }
			.doFinally { onPromoLoadingHidden() }
			.doOnComplete { onPromoRequestComplete() }
			.subscribe(
				{ onPromoCodesResponse(it) },
				{ onPromoCodesError(it) }
			))
	}

	private fun onPromoLoadingShown(d: Subscription) {
		if (isFirstPage()) {
			view?.onLoading(true)
		}
	}

	private fun onPromoLoadingHidden() {
		if (isFirstPage()) {
			view?.onLoading(false)
		}
	}

	private fun onPromoRequestComplete() {
		view?.onPromoCodesRequestFinished()
	}

	private fun onPromoRequestStarted(d: Subscription) {
		view?.showPaymentMethodLoading(true)
	}

	private fun onPromoCodesError(t: Throwable) {
		t.printStackTrace()
		view?.hidePromoCodes()
		view?.onNetworkFailure(t.message, false)
	}

	/**
	 * Status 0 with a non-empty list shows the list with null entries dropped. An empty or null
	 * list just hides the section. A non-zero status or a non-200 code also hides it and reports a
	 * failure message.
	 */
	private fun onPromoCodesResponse(response: Response<BaseResponse<PromoCodeResponse>>) {
		when (response.code()) {
			HttpURLConnection.HTTP_OK -> {
				if (response.body()?.status != null &&
					response.body()?.status?.code == 0
				) {
					if (!response.body()?.data?.data.isNullOrEmpty()) {
						view?.showPromoCodes(response.body()?.data?.data?.filterNotNull())
					} else {
						view?.hidePromoCodes()
					}
				} else {
					view?.hidePromoCodes()
					view?.onFailure(response.body()?.status?.message)
				}
			}
			else -> {
				view?.hidePromoCodes()
				view?.onFailure(getStatusMessage(response.errorBody()?.charStream()).status.message)
			}
		}
	}
}
