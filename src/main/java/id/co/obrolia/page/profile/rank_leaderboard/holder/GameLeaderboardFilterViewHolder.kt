package id.co.obrolia.page.profile.rank_leaderboard.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import id.co.obrolia.base.BaseViewHolder

/**
 * Both fields are lateinit; reading them before binding throws
 * UninitializedPropertyAccessException.
 */
class GameLeaderboardFilterViewHolder constructor(itemView : View): BaseViewHolder(itemView) {
    @BindView
    lateinit var productImage: ImageView;

    @BindView
    lateinit var productName: TextView;
}
