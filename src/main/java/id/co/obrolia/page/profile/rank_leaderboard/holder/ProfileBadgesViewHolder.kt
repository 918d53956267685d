package id.co.obrolia.page.profile.rank_leaderboard.holder

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import id.co.obrolia.base.BaseViewHolder
import annotations.Generated

@Generated
class ProfileBadgesViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    @BindView
    lateinit var badgeImage: ImageView

    @BindView
    lateinit var textLeaderboard: TextView

    @BindView
    lateinit var textTournamentHistoryPoint: TextView

    @BindView
    lateinit var textExpPoints: TextView

    @BindView
    lateinit var progressExp: ProgressBar

    @BindView
    lateinit var textBadgeName: TextView

    @BindView
    lateinit var textBadgeDescription: TextView

    @BindView
    lateinit var textLearnMore: TextView

    @BindView
    lateinit var textBadgeType: TextView


}
