/*
 * Shows promotion banners in a list and reports them on the default EventBus. Binding a row loads
 * the card's mobile image, stores the card and its position as view tags, and posts a
 * PromoVisibleEvent. A click reads those tags back and posts a PromoSelectedEvent, so the tags are
 * the only state shared between binding and clicking.
 */
package app.home.presenter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.promotion.PromotionCardData
import id.co.obrolia.R.id as ViewIds

class PromoBannerAdapter : BaseAdapter<PromotionCardData, PromoBannerAdapter.ViewHolder>() {

    inner class ViewHolder(row: View) : RecyclerView.ViewHolder(row)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * When getContent gives null, the recycled row keeps whatever it showed before, and no
         * visible event is posted.
         */
        val model = getContent(position) ?: return

        with(holder.itemView) {
            val ivBanner = findViewById<ImageView>(ViewIds.ivBanner)
            ImageLoader.loadUrl(context, model.mobileImage, ivBanner)
            // Tags are keyed by string resource ids so that the click handler can recover the card
            // and position last bound to this reused view.
            setTag(R.string.item_1, model)
            setTag(R.string.item_2, position)
            setOnClickListener(::onPromoClicked)
        }

        /**
         * This is posted on every bind, so a row scrolled back into view posts again.
         */
        EventDispatcher.getDefault().post(PromoVisibleEvent(model, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_v3_topup_banner, parent, false)
        return ViewHolder(view)
    }

    private fun onPromoClicked(v: View) {
        // Both casts depend on onBindViewHolder having set the two tags before it attached this
        // listener.
        val model = v.getTag(R.string.item_1) as PromotionCardData
        val position = v.getTag(R.string.item_2) as Int

        EventDispatcher.getDefault().post(PromoSelectedEvent(model, position))
    }
}
