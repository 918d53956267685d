/*
 * Declares the callbacks PlatformPresenter uses to show platforms, loading, errors and the empty
 * state.
 */
package platform

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.platform_v3.PlatformData

interface PlatformView: BasePresenterViewApi<Any> {
    fun showPlatforms(platforms: List<PlatformData>)
    fun showLoading(loading: Boolean)
    fun showError(message: String?)
    fun showEmpty()
}
