/*
 * Holds a region filter row's city, fighter count and top-search texts, plus a ConstraintLayout
 * Group that sets visibility for all its referenced views together. Each field is marked with
 * ButterKnife's @BindView.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder

import id.co.obrolia.R
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import id.co.obrolia.base.BaseViewHolder

class RegionLeaderboardFilterViewHolder constructor(itemView : View): BaseViewHolder(itemView) {

    @BindView(R.id.textCity)
    lateinit var textCity: TextView

    @BindView(R.id.textFighterCount)
    lateinit var textFighterCount: TextView

    @BindView(R.id.textTopSearch)
    lateinit var textTopSearch: TextView

    @BindView(R.id.regionDetailGroup)
    lateinit var regionDetailGroup: Group

}
