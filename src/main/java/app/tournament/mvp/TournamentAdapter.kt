/*
 * Lays out tournaments in a horizontal RecyclerView where each item's viewType picks its card: 100
 * for a tournament, 500 for a view-all card, 404 for a load-more row. getItemViewType reads that
 * field and onCreateViewHolder chooses the matching layout, widened to a share of the parent.
 * onBindViewHolder applies edge margins before dispatching to bindTournament or bindViewAllCard.
 * Taps are posted on the default EventBus as TournamentClickEvent or ViewAllTournamentsEvent, and
 * the protected bind helpers let subclasses reuse the same binding.
 */
package app.tournament.mvp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import com.peldavik.forum.R
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.TournamentType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.tournament_v3.TournamentData
import org.greenrobot.eventbus.EventBus

open class TournamentAdapter : BaseAdapter<TournamentData, TournamentAdapter.TournamentViewHolder>() {

  inner class TournamentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  var context: Context? = null
  var filterLabel: String = TournamentType.UPCOMING.string



  override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
    val itemView = holder.itemView
    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams

    val sideMargin = itemView.context.resources.getDimensionPixelSize(R.dimen._16sdp)
    val interMargin = itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)

    // Same edge rule as the popular games list: a wide _16sdp start margin on the first card, a
    // wide end margin on the last, and _6sdp on the sides in between.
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
    itemView.layoutParams = layoutParams

    val tournamentData = getContent(position)
    // Only types 100 and 500 are bound. A 404 load-more row, or any other type, gets its margins
    // and nothing else.
    tournamentData?.let {
      // 100: tournament card, 500: "view all" card
      when (tournamentData.viewType) {
        100 -> bindTournament(holder, tournamentData)
        500 -> bindViewAllCard(holder)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentViewHolder {
    // 404: load more, 500: "view all" card, otherwise a tournament card
    val layout =
        when (viewType) {
          // Any viewType other than 404 and 500, including 100, inflates the tournament card.
          404 -> id.co.obrolia.R.layout.adapter_item_load_more
          500 -> id.co.obrolia.R.layout.component_adapter_view_all_horizontal
          else -> id.co.obrolia.R.layout.adapter_item_tournament_v3
        }
    val parentWidth = parent.measuredWidth

    val view =
        LayoutInflater
            .from(parent.context)
            .inflate(layout, parent, false)
            .also { v ->
              v.layoutParams = v.layoutParams.apply {
                // Every layout, load-more included, starts at 84.5% of the parent's measured
                // width, truncated: a 1000 px parent gives 845 px. bindViewAllCard later overrides
                // this for the view-all card.
                width = (parentWidth.times(0.845)).toInt()
              }
            }

    return TournamentViewHolder(view)
  }

  override fun getItemViewType(position: Int): Int {
    // getContent must return an item for every position here, since its viewType is read directly.
    return getContent(position).viewType
  }

  protected fun bindTournament(holder: TournamentViewHolder, tournamentData: TournamentData) {
    val itemView = holder.itemView
    itemView.findViewById<TextView>(ViewIds.textTournamentName)
        .text = tournamentData.name

    itemView.findViewById<TextView>(ViewIds.textTournamentGameName)
        .text = tournamentData.gameName

    itemView.findViewById<TextView>(ViewIds.textTournamentPrize)
        .text = tournamentData.prize

    // Shows current over maximum teams; for example, teamCount 5 and teamMaxCount 16 give "5/16".
    itemView.findViewById<TextView>(ViewIds.textTournamentTeamCount)
        .text = "${tournamentData.teamCount}/${tournamentData.teamMaxCount}"

    // Reset to visible on every bind so a reused holder always shows the date row.
    itemView.findViewById<ImageView>(ViewIds.imageTournamentDateIcon).visibility = View.VISIBLE
    itemView.findViewById<TextView>(ViewIds.textTournamentDate).visibility = View.VISIBLE

    itemView.findViewById<TextView>(ViewIds.textTournamentDate).text = let {
      val closed = tournamentData.registrationClosed
      val opened = tournamentData.registrationOpen

      // A date range is shown only when both registration dates are present; if either is null or
      // empty, the translated not-open label is shown instead. Example: an open date that is set
      // with an empty close date gives the label, not half a range.
      if (closed.isNullOrEmpty()) {
        ContentHelper.getTranslation("esport_label_not_open_for_registration")
      } else {
        if (opened.isNullOrEmpty()) {
          ContentHelper.getTranslation("esport_label_not_open_for_registration")
        } else {
          "${DateFormatter.reformatIsoDateToDisplay(opened)} - ${DateFormatter.reformatIsoDateToDisplay(closed)}"
        }
      }
    }

    ImageLoader.loadUrl(itemView.context, tournamentData.banner,
        itemView.findViewById<ImageView>(ViewIds.imageTournamentBanner))

    ImageLoader.loadUrl(itemView.context, tournamentData.gameLogo,
        itemView.findViewById<CircleImageView>(ViewIds.imageTournamentLogo))

    // isFree must be non-null, as the !! throws otherwise. Free tournaments fade the paid group
    // out; paid ones fade it in.
    itemView.findViewById<Group>(ViewIds.groupTournamentPaid).let { view ->

      if (tournamentData.isFree!!) {

        view.fadeOut()
      } else {
        view.fadeIn()
      }
    }

    // isOpen must also be non-null, and the open group fades in only for open tournaments.
    itemView.findViewById<Group>(ViewIds.groupTournamentOpen).let { view ->

      if (tournamentData.isOpen!!) {
        view.fadeIn()
      } else {
        view.fadeOut()
      }
    }

    // The click is attached to the inner card rather than the item root, and it posts this
    // tournament on the bus.
    itemView.findViewById<MaterialCardView>(ViewIds.cardTournament)
        .setOnClickListener { v -> onTournamentClick(tournamentData, v) }
  }

  protected fun bindViewAllCard(holder: TournamentViewHolder) {

    val itemView = holder.itemView
    // Narrows the view-all card to a fixed _140sdp width, replacing the 84.5% width set when the
    // holder was created.
    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
    layoutParams.width = itemView.context.resources.getDimensionPixelSize(
        com.peldavik.chat.R.dimen._140sdp)

    itemView.layoutParams = layoutParams

    itemView.findViewById<MaterialCardView>(ViewIds.cardTournamentViewAll)
      .setOnClickListener { v -> onViewAllClick(v) }
  }

  private fun onTournamentClick(data: TournamentData, view: View) {
    EventBus
        .getDefault()
        .post(TournamentClickEvent(tournament = data))
  }

  /**
   * Posts an event with no payload, so subscribers only learn that view-all was tapped.
   */
  private fun onViewAllClick(view: View) {
    EventBus.getDefault().post(ViewAllTournamentsEvent())
  }
}
