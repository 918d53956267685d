package id.co.obrolia.page.profile.rank_leaderboard.holder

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
    @BindView
    @JvmField
    var textNumberOrder: TextView? = null

    @BindView
    @JvmField
    var profileImage: CircleImageView? = null

    @BindView
    @JvmField
    var textName: TextView? = null

    @BindView
    @JvmField
    var badgeIcon: ImageView? = null

    @BindView
    @JvmField
    var textPoints: TextView? = null

    @BindView
    @JvmField
    var progressBar: ProgressBar? = null

    @BindView
    @JvmField
    var textLevelPointsContent: TextView? = null

    @BindView
    @JvmField
    var badgeTitleName: TextView? = null

    @BindView
    @JvmField
    var imageBadge: ImageView? = null

    @BindView
    @JvmField
    var loginButton: Button? = null

    @BindView
    @JvmField
    var allRegionLayout: ConstraintLayout? = null

    @BindView
    @JvmField
    var allGamesLayout: ConstraintLayout? = null

    @BindView
    @JvmField
    var gameIcon: ImageView? = null

    @BindView
    @JvmField
    var lockImage: ImageView? = null

    @BindView
    @JvmField
    var textAllGames: TextView? = null

    @BindView
    @JvmField
    var textAllRegion: TextView? = null

    @BindView
    @JvmField
    var groupNeedLogin: Group? = null

    @BindView
    @JvmField
    var groupViewContent: Group? = null

    @BindView
    @JvmField
    var textLoginMessage: TextView? = null


}
