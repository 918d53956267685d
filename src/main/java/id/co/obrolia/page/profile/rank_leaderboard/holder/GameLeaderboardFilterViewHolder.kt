/*
 * Holds a game filter row's product image and name, each marked with ButterKnife's @BindView for
 * the productImage and productName layout ids.
 */
package id.co.obrolia.page.profile.rank_leaderboard.holder

import id.co.obrolia.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import id.co.obrolia.base.BaseViewHolder

class GameLeaderboardFilterViewHolder constructor(itemView : View): BaseViewHolder(itemView) {
    @BindView(R.id.productImage)
    lateinit var productImage: ImageView;

    @BindView(R.id.productName)
    lateinit var productName: TextView;
}
