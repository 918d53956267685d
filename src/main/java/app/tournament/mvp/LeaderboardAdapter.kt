/*
 * Binds leaderboard entries into ranked rows for a RecyclerView and reports taps through the
 * default EventBus. onCreateViewHolder inflates one row layout. onBindViewHolder styles the rank
 * badge by position, toggles the row divider, then fills name, points, rank and images from the
 * item returned by getContent. A tapped row posts a LeaderboardPointClickEvent carrying that item,
 * so whichever subscriber listens on the bus, not the adapter, decides what happens next.
 */
package app.tournament.mvp

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.chat.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData
import org.greenrobot.eventbus.EventBus

class LeaderboardAdapter : BaseAdapter<LeaderboardPointData, LeaderboardAdapter.LeaderboardViewHolder>() {

  inner class LeaderboardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  var context: Context? = null

  override fun onBindViewHolder(holder: LeaderboardViewHolder, position: Int) {
    val itemView = holder.itemView
    val groDrwble: GradientDrawable
    // Positions 0, 1 and 2 each get a two-colour left-to-right gradient. Every later position gets
    // a flat fill, built as a gradient whose two stops are the same colour. The choice follows
    // adapter position, not the rank field, so the first row is styled as first whatever its rank
    // text says.
    when (position) {
      0 -> {
        groDrwble = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(itemView.context, id.co.obrolia.R.color.red_ea053a),
                ContextCompat.getColor(itemView.context, id.co.obrolia.R.color.red_9e0013)
            )
        )
      }
      1 -> {
        groDrwble = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(itemView.context, id.co.obrolia.R.color.yellow_a36f27),
                ContextCompat.getColor(itemView.context, id.co.obrolia.R.color.yellow_e1a150)
            )
        )
      }
      2 -> {
        groDrwble = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(itemView.context, id.co.obrolia.R.color.brown_58433d),
                ContextCompat.getColor(itemView.context, id.co.obrolia.R.color.brown_937465)
            )
        )
      }
      else -> {
        groDrwble = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ContextCompat.getColor(itemView.context, R.color.grey_2b2e34),
                ContextCompat.getColor(itemView.context, R.color.grey_2b2e34)
            )
        )
      }
    }
    // Rounds the badge corners by the _4sdp dimension, converted from whole pixels to the float
    // the drawable expects.
    groDrwble.cornerRadius = itemView.context.resources.getDimensionPixelSize(
        R.dimen._4sdp)
        .toFloat()

    // Every row except the one at getLastIndex shows its divider. The else branch hides it
    // explicitly because a recycled holder may arrive with the divider already shown.
    if (position != getLastIndex()) {
      itemView.findViewById<View>(ViewIds.line_2).fadeIn()
    } else {
      itemView.findViewById<View>(ViewIds.line_2).visibility = View.GONE
    }

    // The styled badge, all text, images and the click listener are applied only when getContent
    // returns an item for this position.
    val data = getContent(position)
    data?.let {
      itemView.findViewById<TextView>(ViewIds.textLeaderboardRankNumber)
          .background = groDrwble
      ImageLoader.loadUrl(itemView.context, data.avatar,
          itemView.findViewById<CircleImageView>(ViewIds.imageLeaderboardRankProfile))

      ImageLoader.loadUrl(itemView.context, data.badge,
          itemView.findViewById<ImageView>(ViewIds.imageLeaderboardRankBadgeIcon))

      itemView.findViewById<TextView>(ViewIds.textLeaderboardRankName)
          .text = data.username

      itemView.findViewById<TextView>(ViewIds.textLeaderboardRankPoint)
          .text = data.point

      itemView.findViewById<TextView>(ViewIds.textLeaderboardRankNumber)
          .text = data.rank

      // Set onClick listener
      itemView.setOnClickListener {
        // Captures the item from this bind. A rebind installs a new listener, so a reused row
        // reports its current entry.
        onLeaderboardClick(data, it)
      }
    }
  }

  /**
   * Every position uses the same row layout, whatever viewType is passed.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardViewHolder {
    val view =
        LayoutInflater
            .from(parent.context)
            .inflate(id.co.obrolia.R.layout.adapter_item_leaderboard_rank_v3, parent, false)
    return LeaderboardViewHolder(view)
  }

  /**
   * Posts on the default bus, so delivery depends on whichever subscriber is registered for
   * LeaderboardPointClickEvent at that moment.
   */
  private fun onLeaderboardClick(leaderboardPoint: LeaderboardPointData, view: View) {

    EventBus
        .getDefault()
        .post(LeaderboardPointClickEvent(leaderboardPointData = leaderboardPoint))
  }
}
