/*
 * Binds a list of GameInfoData into game cards in a RecyclerView, and uses a separate load-more
 * layout for items whose viewType is 404. onCreateViewHolder picks the layout from the value
 * returned by getItemViewType. onBindViewHolder fills card content only for items that are not
 * 404, then applies position-based margins to every row. Each card shows the game banner, logo and
 * name, a horizontal nested list of role values fed to a new RoleAdapter, a badge section or its
 * empty text, and an expand arrow that toggles a collapsible container.
 */
package screenshot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.R.id as ViewIds

class ProfileGamesAdapter : BaseAdapter<GameInfoData, ProfileGamesAdapter.GameViewHolder>() {

    /**
     * The holder keeps no view references, so each bind looks up its views on itemView with
     * findViewById.
     */
    inner class GameViewHolder(row: View) : RecyclerView.ViewHolder(row)

    private var roleAdapter = RoleAdapter()

    /**
     * Runs inside with(holder.itemView), so findViewById and context resolve against this row.
     * Each visibility branch sets both the shown and the hidden view, because a recycled row still
     * carries the state of the item it showed before.
     */
    private fun bindGameCard(holder: GameViewHolder, data: GameInfoData) = with(holder.itemView) {

        ImageLoader.loadUrl(context, data.game?.banner, findViewById(ViewIds.ivBackground))
        ImageLoader.loadUrl(context, data.game?.logo, findViewById<CircleImageView>(ViewIds.ivCircleGame))

        findViewById<TextView>(ViewIds.tvGameName).apply {
            // Falls back to "-" when either game or its name is null.
            text = data.game?.name ?: "-"
        }

        /**
         * A missing userGameInfo.data counts as no role. Any entry whose code starts with "role",
         * ignoring case, counts here.
         */
        val hasRole = data.userGameInfo?.data?.any { it.code?.startsWith("role", ignoreCase = true) == true } == true

        // Saat tidak ada role: pastikan empty-text selalu visible & rv selalu hidden.
        if (!hasRole) {
            findViewById<TextView>(ViewIds.tvRolesEmpty).fadeIn()
            findViewById<RecyclerView>(ViewIds.rvRoles).fadeOut()

        } else {
            findViewById<TextView>(ViewIds.tvRolesEmpty).fadeOut()
            findViewById<RecyclerView>(ViewIds.rvRoles).fadeIn()



            // Each game row that has roles gets its own RoleAdapter instance.
            findViewById<RecyclerView>(ViewIds.rvRoles).apply {
                val roleAdapter = RoleAdapter()
                adapter = roleAdapter

                layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(
                    context, false
                )

                // Uses the same case-insensitive "role" prefix test as hasRole, so this branch
                // always has at least one entry. Each matching entry adds its value; for example,
                // codes role_1, ROLE_2 and rank give two values.
                roleAdapter.addAll(
                    data.userGameInfo?.data
                        ?.filter { it.code?.startsWith("role", ignoreCase = true) == true }
                        ?.map { it.value }
                )

            }
        }

        // Bind badge info.
        if (data.badgesInfo != null) {

            findViewById<ImageView>(ViewIds.ivBadges).fadeIn()
            findViewById<TextView>(ViewIds.tvBadgesName).fadeIn()
            findViewById<TextView>(ViewIds.tvBadgesPoint).fadeIn()
            findViewById<TextView>(ViewIds.tvBadgeEmpty).fadeOut()


            ImageLoader.loadUrl(context,data.badgesInfo?.badge, findViewById(ViewIds.ivBadges))
            findViewById<TextView>(ViewIds.tvBadgesName).text = data.badgesInfo?.name
            findViewById<TextView>(ViewIds.tvBadgesPoint).text =
                context.resources.getQuantityString(
                    R.plurals.profile_v3_badges_level_points,
                    data.badgesInfo!!.point!!.toInt(),
                    CurrencyFormatter.formatInteger(data.badgesInfo!!.point!!.toInt())
                )

        } else {
            findViewById<ImageView>(ViewIds.ivBadges).fadeOut()
            findViewById<TextView>(ViewIds.tvBadgesName).fadeOut()
            findViewById<TextView>(ViewIds.tvBadgesPoint).fadeOut()
            findViewById<TextView>(ViewIds.tvBadgeEmpty).fadeIn()
        }

        // Setup bind expandable action.
        findViewById<ImageView>(ViewIds.ivExpand).setOnClickListener { view ->

            toggleExpandableContainer(this,view)


        }
    }

    /**
     * The arrow icon is set before the visibility changes because both steps test the old state. A
     * visible container gets the down icon and becomes GONE. Any other state, GONE or INVISIBLE,
     * gets the up icon and becomes VISIBLE.
     */
    private fun toggleExpandableContainer(itemView: View,view:View) {
        itemView.findViewById<ImageView>(ViewIds.ivExpand)
            .setImageResource (
            if (itemView.findViewById<ConstraintLayout>(ViewIds.expandableContainer).visibility == View.VISIBLE) R.drawable.ic_arrow_down_expand_24dp
            else R.drawable.ic_arrow_up_expand_24dp
        )

        itemView.findViewById<ConstraintLayout>(ViewIds.expandableContainer).visibility = when (itemView.findViewById<ConstraintLayout>(ViewIds.expandableContainer).visibility == View.VISIBLE) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }


    /**
     * Returns without change when the row's params are not RecyclerView.LayoutParams. The start
     * and end margins always use the larger size. The first row gets the large top margin, the
     * last row gets the large bottom margin, and every other row gets small margins on both. With
     * a single item, position 0 matches first, so it gets a large top and a small bottom.
     * itemCount includes any load-more row.
     */
    private fun applyItemMargins(holder: GameViewHolder, position: Int) {

        val layoutManger = holder.itemView.layoutParams as? RecyclerView.LayoutParams ?: return

        val smallMarginDp = holder.itemView.context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)

        val largeMarginHorizontal = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._14sdp)

        layoutManger.apply {

            marginStart = largeMarginHorizontal
            marginEnd = largeMarginHorizontal

            if (position == 0) {
                topMargin = largeMarginHorizontal
                bottomMargin = smallMarginDp
            } else if (position == itemCount - 1) {
                topMargin = smallMarginDp
                bottomMargin = largeMarginHorizontal
            } else {
                topMargin = smallMarginDp
                bottomMargin = smallMarginDp
            }
        }
    }

    /**
     * A null item gets neither binding nor margins. A load-more row skips card binding but still
     * gets margins.
     */
    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {

        //bind data
        getContent(position)?.let { content ->

            if (content.viewType != 404) bindGameCard(holder, content)

            applyItemMargins(holder, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GameViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(
                when (viewType) {
                    404 -> R.layout.adapter_item_load_more
                    else -> R.layout.adapter_item_v3_profile_games
                }, parent, false
            )
    )

    /**
     * The item's own viewType field drives the choice of layout, so a GameInfoData with viewType
     * 404 becomes a load-more row.
     */
    override fun getItemViewType(position: Int) = getContent(position)!!.viewType


}
