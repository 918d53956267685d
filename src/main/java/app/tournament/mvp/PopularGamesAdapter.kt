/*
 * Shows popular games as fixed-width cards in a RecyclerView and posts a PopularGameClickEvent on
 * the default EventBus when one is tapped. onCreateViewHolder sizes each card as a share of the
 * parent's measured width. onBindViewHolder sets edge-aware margins, then loads the thumbnail,
 * logo and name from the item returned by getContent.
 */
package app.tournament.mvp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.forum.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.game.GameData
import org.greenrobot.eventbus.EventBus

class PopularGamesAdapter : BaseAdapter<GameData, PopularGamesAdapter.PopularGamesViewHolder>() {

  inner class PopularGamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  var context: Context? = null

  override fun onBindViewHolder(holder: PopularGamesViewHolder, position: Int) {
    val itemView = holder.itemView

    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

    val sideMargin = itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)
    val interMargin = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)

    // The first card gets the wide _16sdp margin at its start and the last card gets it at its
    // end, so the row is inset from both screen edges. Between cards, two _6sdp margins meet. With
    // a single item, position 0 matches the first branch, so its end margin is the narrow one.
    if (position == 0) {
      layoutParams.setMarginStart(sideMargin)
      layoutParams.setMarginEnd(interMargin)
    } else if (position == getContents().lastIndex) {
      layoutParams.setMarginStart(interMargin)
      layoutParams.setMarginEnd(sideMargin)
    } else {
      layoutParams.setMarginStart(interMargin)
      layoutParams.setMarginEnd(interMargin)
    }
    // Reassigning the params makes the view pick up the changed margins.
    itemView.layoutParams = layoutParams

    val data = getContent(position)
    data?.let {
      ImageLoader.loadUrl(itemView.context, data.imageThumbnail,
          itemView.findViewById<ImageView>(ViewIds.imagePopularGameBackground))

      ImageLoader.loadUrl(itemView.context, data.logo,
          itemView.findViewById<CircleImageView>(ViewIds.imagePopularGameLogo))

      // The name view is looked up as nullable, so a layout without it is skipped rather than
      // failing.
      itemView.findViewById<TextView?>(ViewIds.textPopularGameName)
          ?.text = data.name

      itemView.setOnClickListener {
        onPopularGameClick(data, it)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularGamesViewHolder {
    val view =
        LayoutInflater
            .from(parent.context)
            .inflate(id.co.obrolia.R.layout.adapter_item_popular_games_v3, parent, false)
    // Width is read when the holder is created, so cards keep the size computed from the parent's
    // measurement at that time. Example: a parent measured at 1000 px gives cards 380 px wide,
    // with any fraction truncated by toInt.
    val parentWidth = parent.measuredWidth

    view.layoutParams = view.layoutParams.apply {
      width = (parentWidth.times(0.38)).toInt()
    }

    return PopularGamesViewHolder(view)
  }

  private fun onPopularGameClick(popularGame: GameData, view: View) {

    EventBus
        .getDefault()
        .post(PopularGameClickEvent(popularGame = popularGame))
  }
}
