/*
 * Fetches one product's detail by slug, passing the stored access token, and sends the result to a
 * ProductView: the product on success, a message on server or HTTP failure, or a network-failure
 * call when the stream errors. Both dependencies are taken from the application component when the
 * presenter is built, so that component must already exist.
 */
package product.presenter2

import app.preference.Auth0Preference
import app.auth3.ProductRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.product.ProductItemResponse
import retrofit2.Response

class ProductPresenter(private val view: ProductView) : BasePresenter() {

    private val repository : ProductRepository = AppApplication.getAppComponent().getProductRepository()
    private val preference : Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    fun fetchProduct(slug : String){
        applyDisposable(repository
            .getProductDetail(slug, preference.getAccessToken())
            .subscribe({ response : Response<BaseResponse<ProductItemResponse>> ->
                val body = response.body()
                // Success needs both HTTP 200 and a parsed body, so a 200 with a null body goes to
                // the else branch.
                if(response.code() == 200 && body != null){
                    // A status code of 0 means success, but status 0 with null data still goes to
                    // onFailure.
                    if (body.data != null && body.status.code == 0) {
                        view.showProduct(body.data as ProductItemResponse)
                    } else {
                        view.onFailure(body.status.message)
                        sendNonFatalErrorFirebase("Failed get product", body.status.message)
                    }
                }else{
                    // The message falls back in order: the body's status message, then a status
                    // message parsed from the error body, then the HTTP reason phrase.
                    val message = body?.status?.message
                        ?: getStatusMessage(response.errorBody()?.charStream())?.status?.message ?: response.message()
                    view.onFailure(message)
                    sendNonFatalErrorFirebase("Failed get product", message)
                }
            }, {
                    it ->
                view.onNetworkFailure(it.message, false)
                sendNonFatalErrorFirebase("Failed get product", it.message)
            }))
    }

}
