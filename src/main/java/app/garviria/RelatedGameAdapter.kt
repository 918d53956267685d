/*
 * Shows cloud-gaming games as cards, each about a third of the list width. onCreateViewHolder sets
 * the card width from the parent's measured width. onBindViewHolder reads the item with getContent
 * and skips null items. It then sets start and end margins from the row position, fills the
 * poster, first genre, vendor and title, and adds a click listener that posts a
 * CloudGamingGameHolder to the default EventBus. The adapter's only state is the item list it
 * inherits from BaseAdapter.
 */
package app.garviria

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.garviria.CloudGamingGameData
import org.greenrobot.eventbus.EventBus

class RelatedGameAdapter : BaseAdapter<CloudGamingGameData, RelatedGameAdapter.RelatedGameViewHolder>() {

    inner class RelatedGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // First and last items get a wider outer margin than the ones in between.
    private fun applyMargins(holder: RelatedGameViewHolder, position: Int) {
        val itemView = holder.itemView
        val params = itemView.layoutParams
        /**
         * Margins change only when the params are RecyclerView.LayoutParams; any other params keep
         * their inflated margins.
         */
        if (params is RecyclerView.LayoutParams) {
            val marginLayoutParams = params as ViewGroup.MarginLayoutParams
            val start14 = itemView.context.resources.getDimensionPixelSize(R.dimen._14sdp)
            // The 7sdp sizes come from com.peldavik.chat.R and the 14sdp sizes from the app's own
            // R; start7, end7 and end7Other all read the same resource.
            val end7 = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
            val end14 = itemView.context.resources.getDimensionPixelSize(R.dimen._14sdp)
            val start7 = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
            val end7Other = itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)

            // Position 0 is tested before itemCount - 1, so a one-item list (itemCount 1) gets
            // start 14sdp and end 7sdp, not 14sdp on both sides.
            when (position) {
                0 -> {
                    marginLayoutParams.marginStart = start14
                    marginLayoutParams.marginEnd = end7
                }
                // itemCount is read at bind time, so a row that was last keeps its wide end margin
                // after items are appended, until it is bound again.
                itemCount - 1 -> {
                    marginLayoutParams.marginStart = start7
                    marginLayoutParams.marginEnd = end14
                }
                else -> {
                    marginLayoutParams.marginStart = start7
                    marginLayoutParams.marginEnd = end7Other
                }
            }
        }
    }

    private fun bindGame(holder: RelatedGameViewHolder, game: CloudGamingGameData) {
        val itemView = holder.itemView
        
        ImageLoader.loadUrl(
            itemView.context, 
            game.coverPortraitUrl, 
            itemView.findViewById<ShapeableImageView>(ViewIds.imageGameQooRelatedPoster)
        )
        
        // A null or empty genre list gives an empty label, because getOrNull(0) returns null and
        // orEmpty turns it into "".
        itemView.findViewById<MaterialTextView>(ViewIds.textGameQooRelatedGenre).text = game.genres?.getOrNull(0)?.name.orEmpty()
        itemView.findViewById<TextView>(ViewIds.textGameQooRelatedVendor).text = game.vendor
        itemView.findViewById<TextView>(ViewIds.textGameQooRelatedName).text = game.title
        
        // The listener is replaced on every bind, so a recycled view always posts the game it
        // currently shows.
        itemView.setOnClickListener {
            EventBus.getDefault().post(CloudGamingGameHolder(game))
        }
    }

    override fun onBindViewHolder(holder: RelatedGameViewHolder, position: Int) {
        val item = getContent(position)
        // A null item leaves the view unbound, so a recycled view keeps showing its previous game.
        if (item != null) {
            applyMargins(holder, position)
            bindGame(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedGameViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.adapter_item_game_qoo_related, parent, false)
        
        // Each item takes about a third of the list width.
        val layoutParams = view.layoutParams
        // With a parent measured at 1080 px the card is (1080 * 0.325).toInt() = 351 px wide; an
        // unmeasured parent reports 0, which gives width 0.
        layoutParams.width = (parent.measuredWidth * 0.325).toInt()
        view.layoutParams = layoutParams
        
        return RelatedGameViewHolder(view)
    }
}
