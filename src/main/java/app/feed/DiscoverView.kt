/*
 * Declares the screen operations that DiscoverPresenter calls. News, tournaments and product
 * detail each have loading, content, empty and error methods. The banner has its own show method
 * plus a shared empty state.
 */
package app.feed

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.tournament_v3.TournamentData

interface DiscoverView : BasePresenterViewApi<Any> {
    fun showLimitedOfferBanner(offerData: LimitedOfferBannerData)
    /**
     * Used for banner messages and errors, banners with no offers, and flash-sale failures.
     */
    fun showEmptyState()
    fun showNewsLoading(showLoading: Boolean)
    /**
     * meta is the pagination whose current page decided whether the first item's view type was
     * changed.
     */
    fun showNewsUpdates(newsUpdates: List<NewsUpdateData>?, meta: PaginationData?)
    fun showNewsEmpty()
    fun showNewsError(message: String?)
    fun showTournamentLoading(showLoading: Boolean)
    fun showTournamentList(tournamentList: List<TournamentData>?)
    fun showTournamentEmpty()
    fun showTournamentError(message: String?)
    fun showProductDetailLoading(showLoading: Boolean)
    fun showProductDetail(productDetail: ProductDetail)
    fun showProductDetailEmpty()
    fun showProductDetailError(message: String?)
    fun showProductItems(productItems: List<ProductItem>?)

}
