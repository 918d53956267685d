/*
 * Shows cloud gaming genres as clickable cards with an icon and a name, and uses a load-more
 * layout for view type 404. Only items whose viewType is 100 get data bound; other view types have
 * their layout inflated but nothing set. When layoutType is GRID, applyItemMargins sets
 * per-position margins before binding; with any other layoutType the margins are left to the
 * layout. A card click posts a GenreHolder with that genre on the default EventBus.
 */
package garviria

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.peldavik.chat.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.AdapterLayoutType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.garviria.CloudGamingGenreData
import org.greenrobot.eventbus.EventBus
import util.number.isEven

class CloudGenreAdapter : BaseAdapter<CloudGamingGenreData, CloudGenreAdapter.CloudGenreViewHolder>() {

    /**
     * Read on each bind, so changing it only affects rows bound afterwards.
     */
    var layoutType: AdapterLayoutType = AdapterLayoutType.GRID

    override fun onBindViewHolder(holder: CloudGenreViewHolder, position: Int) {
        val data = getContent(position)
        // Because of the safe call, a null entry matches no branch and its row is left unbound.
        when (data?.viewType) {
            100 -> {
                val view = holder.itemView
                if (layoutType == AdapterLayoutType.GRID) applyItemMargins(view, position)
                bindCategory(view, data)
            }
        }
    }

    private fun bindCategory(view: View, data: CloudGamingGenreData) {
        ImageLoader.loadUrl(
            view.context,
            data.iconUrl,
            view.findViewById<ImageView>(R.id.imageCategory)
        )
        view.findViewById<TextView>(R.id.textCategoryTitle).text = data.name
        view.findViewById<MaterialCardView>(R.id.cardCategory).setOnClickListener {
            EventBus.getDefault().post(GenreHolder(data))
        }
    }

    // Two-column grid: the first row gets a larger top margin, even positions sit in the left column
    private fun applyItemMargins(view: View, position: Int) {
        // Margins are only set when the params are RecyclerView.LayoutParams; otherwise the view
        // is left as it is.
        if (view.layoutParams is RecyclerView.LayoutParams) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val topFirstCategory = view.context.resources.getDimensionPixelSize(R.dimen._20sdp)

            val topMargin =
                view.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

            val bottomMargin =
                view.context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

            val leftSideMargin =
                view.context.resources.getDimensionPixelSize(id.co.obrolia.R.dimen._14sdp)

            val rightSideMargin =
                view.context.resources.getDimensionPixelSize(id.co.obrolia.R.dimen._14sdp)

            val innerLeftMargin =
                view.context.resources.getDimensionPixelSize(R.dimen._5sdp)

            val innerRightMargin =
                view.context.resources.getDimensionPixelSize(R.dimen._5sdp)

            // Positions 0 and 1 form the first row and get the larger top margin. Both branches
            // use the same bottom margin and the same column logic. For example, position 4 is
            // even, so it gets the outer _14sdp start margin and the inner _5sdp end margin.
            // Position 5 is odd, so it gets _5sdp at the start and _14sdp at the end.
            if (position == 0 || position == 1) {
                layoutParams.topMargin = topFirstCategory
                layoutParams.bottomMargin = bottomMargin
                if (isEven(position)) {
                    layoutParams.setMarginStart(leftSideMargin)
                    layoutParams.setMarginEnd(innerRightMargin)
                } else {
                    layoutParams.setMarginStart(innerLeftMargin)
                    layoutParams.setMarginEnd(rightSideMargin)
                }
            } else {
                layoutParams.topMargin = topMargin
                layoutParams.bottomMargin = bottomMargin
                if (isEven(position)) {
                    layoutParams.setMarginStart(leftSideMargin)
                    layoutParams.setMarginEnd(innerRightMargin)
                } else {
                    layoutParams.setMarginStart(innerLeftMargin)
                    layoutParams.setMarginEnd(rightSideMargin)
                }
            }

            // Assigning the params back makes the view pick up the new margins when it is next
            // laid out.
            view.layoutParams = layoutParams
        }
    }

    /**
     * Reads viewType straight from the list, so an item with viewType 404 is routed to the
     * load-more layout by layoutResId.
     */
    override fun getItemViewType(position: Int): Int = getContents()[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloudGenreViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(layoutResId(viewType), parent, false)
        return CloudGenreViewHolder(itemView)
    }

    // View type 404 marks the load-more footer
    private fun layoutResId(viewType: Int): Int = when (viewType) {
        404 -> id.co.obrolia.R.layout.adapter_item_load_more
        else -> id.co.obrolia.R.layout.adapter_item_category_v3
    }

    inner class CloudGenreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
