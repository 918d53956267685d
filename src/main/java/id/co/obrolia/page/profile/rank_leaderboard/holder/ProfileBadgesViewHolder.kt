package id.co.obrolia.page.profile.rank_leaderboard.holder

import id.co.obrolia.R
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import id.co.obrolia.base.BaseViewHolder
import annotations.Generated

@Generated
class ProfileBadgesViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    @BindView(R.id.badge_image)
    lateinit var badgeImage: ImageView

    @BindView(R.id.button_leaderboard)
    lateinit var textLeaderboard: TextView

    @BindView(R.id.text_tournament_history_point)
    lateinit var textTournamentHistoryPoint: TextView

    @BindView(R.id.text_exp_points)
    lateinit var textExpPoints: TextView

    @BindView(R.id.progress_exp)
    lateinit var progressExp: ProgressBar

    @BindView(R.id.text_badge_name)
    lateinit var textBadgeName: TextView

    @BindView(R.id.text_badge_description)
    lateinit var textBadgeDescription: TextView

    @BindView(R.id.text_learn_more)
    lateinit var textLearnMore: TextView

    @BindView(R.id.text_badge_type)
    lateinit var textBadgeType: TextView


}
