package id.co.obrolia.page.profile.rank_leaderboard.holder

import id.co.obrolia.R
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.base.BaseViewHolder
import annotations.Generated

@Generated
class RankLeaderboardViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    @BindView(R.id.textNumberOrder)
    @JvmField
    var textNumberOrder: TextView? = null

    @BindView(R.id.profileImage)
    @JvmField
    var profileImage: CircleImageView? = null

    @BindView(R.id.textName)
    @JvmField
    var textName: TextView? = null

    @BindView(R.id.badgeIconRank)
    @JvmField
    var badgeIcon: ImageView? = null

    @BindView(R.id.textPoints)
    @JvmField
    var textPoints: TextView? = null

    @BindView(R.id.progressExp)
    @JvmField
    var progressBar: ProgressBar? = null

    @BindView(R.id.textLevelPointsContent)
    @JvmField
    var textLevelPointsContent: TextView? = null

    @BindView(R.id.badgeTitleName)
    @JvmField
    var badgeTitleName: TextView? = null

    @BindView(R.id.imageBadge)
    @JvmField
    var imageBadge: ImageView? = null

    @BindView(R.id.loginButton)
    @JvmField
    var loginButton: Button? = null

    @BindView(R.id.allRegionLayout)
    @JvmField
    var allRegionLayout: ConstraintLayout? = null

    @BindView(R.id.allGamesLayout)
    @JvmField
    var allGamesLayout: ConstraintLayout? = null

    @BindView(R.id.gameIcon)
    @JvmField
    var gameIcon: ImageView? = null

    @BindView(R.id.lockImage)
    @JvmField
    var lockImage: ImageView? = null

    @BindView(R.id.textAllGames)
    @JvmField
    var textAllGames: TextView? = null

    @BindView(R.id.textAllRegion)
    @JvmField
    var textAllRegion: TextView? = null

    @BindView(R.id.groupNeedLogin)
    @JvmField
    var groupNeedLogin: Group? = null

    @BindView(R.id.groupViewContent)
    @JvmField
    var groupViewContent: Group? = null

    @BindView(R.id.textLoginMessage)
    @JvmField
    var textLoginMessage: TextView? = null


}
