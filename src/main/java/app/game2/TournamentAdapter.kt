/*
 * Builds on the tournament list adapter so that, after the base binding, tournament cards and the
 * view-all card post events on the default EventBus when clicked. Subscribers elsewhere decide
 * what the click does.
 */
package app.game2

import android.view.View

import com.google.android.material.card.MaterialCardView

import id.co.obrolia.model.tournament_v3.TournamentData

import app.feed.FeedPlaceholder
import app.feed.TournamentItem

import id.co.obrolia.R.id as ViewIds

import app.tournament.mvp.TournamentAdapter.TournamentViewHolder

open class TournamentAdapter : app.tournament.mvp.TournamentAdapter() {

    override fun onBindViewHolder(holder: TournamentViewHolder, position: Int) {
        // The base binding runs first, so listeners set here replace any listener it put on the
        // same cards.
        super.onBindViewHolder(holder, position)
        val data = getContent(position)
        // 100: tournament card, 500: "view all" card
        when (data.viewType) {
            // Rows of any other view type get no listener from this adapter.
            100 -> bindTournamentCard(holder, data)
            500 -> bindViewAllCard(holder, data)
        }
    }

    protected fun bindTournamentCard(holder: TournamentViewHolder, tournamentData: TournamentData) {
        // The lambda captures this row's data at bind time, so a recycled holder posts its current
        // item.
        holder.itemView.findViewById<MaterialCardView>(ViewIds.cardTournament).setOnClickListener { onTournamentClick(tournamentData, it) }
    }

    protected fun bindViewAllCard(holder: TournamentViewHolder, tournamentData: TournamentData) {
        holder.itemView.findViewById<MaterialCardView>(ViewIds.cardTournamentViewAll).setOnClickListener { onViewAllClick(it) }
    }

    private fun onTournamentClick(tournamentData: TournamentData, view: View) {
        // Subscribers receive the wrapped tournament; the clicked view is not used.
        org.greenrobot.eventbus.EventBus.getDefault().post(TournamentItem(tournamentData))
    }

    private fun onViewAllClick(view: View) {
        // Posts a new empty marker event that subscribers tell apart by its type.
        org.greenrobot.eventbus.EventBus.getDefault().post(FeedPlaceholder())
    }

}
