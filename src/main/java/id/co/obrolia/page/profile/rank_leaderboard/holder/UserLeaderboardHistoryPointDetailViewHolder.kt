/*
 * Holds one point-history row's region name, points, tournament name and game image, each marked
 * with ButterKnife's @BindView for its layout id. The fields are lateinit, so reading one before
 * binding throws.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder

import id.co.obrolia.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import id.co.obrolia.base.BaseViewHolder

class UserLeaderboardHistoryPointDetailViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    @BindView(R.id.txtRegionName)
    lateinit var txtRegionName: TextView

    @BindView(R.id.txtPointsContent)
    lateinit var txtPointsContent: TextView

    @BindView(R.id.txtTournamentName)
    lateinit var txtTournamentName: TextView

    @BindView(R.id.gameImage)
    lateinit var gameImage: ImageView


}
