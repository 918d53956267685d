/*
 * Holds the thumbnail image and status view of one merchandise item, bound by ButterKnife from
 * image_merchandise and layout_merchandise_status.
 */
package id.co.obrolia.page.shop.redeem_merchandise.holder

import android.view.View
import android.widget.ImageView
import butterknife.BindView
import id.co.obrolia.R
import id.co.obrolia.base.BaseViewHolder

class MerchandiseImageThumbnailViewHolder(itemView: View) : BaseViewHolder(itemView) {

    @BindView(R.id.image_merchandise)
    lateinit var merchandiseThumbnailImage: ImageView

    @BindView(R.id.layout_merchandise_status)
    lateinit var merchandiseStatusView: View
}
