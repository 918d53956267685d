package id.co.obrolia.page.profile.rank_leaderboard.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import id.co.obrolia.base.BaseViewHolder

/**
 * Each lateinit field must be bound before use; reading an unbound one throws
 * UninitializedPropertyAccessException.
 */
class UserLeaderboardHistoryPointDetailViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    @BindView
    lateinit var txtRegionName: TextView

    @BindView
    lateinit var txtPointsContent: TextView

    @BindView
    lateinit var txtTournamentName: TextView

    @BindView
    lateinit var gameImage: ImageView


}
