/*
 * Builds the region filter list from four row types: a top-search header (100), an all-regions row
 * (200), region rows (300) and a load-more row (404). Types 100 to 300 share one layout and differ
 * only in which of its views are shown, while 404 gets the load-more layout. Tapping the
 * all-regions row or a region row posts ChooseItemRegionFilterEvent on the greenrobot EventBus.
 * The event carries null for all regions.
 */
package leaderboard

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.page.profile.rank_leaderboard.holder.RegionLeaderboardFilterViewHolder
import id.co.obrolia.page.profile.rank_leaderboard.model.RegionLeaderboardFilterModel
import org.apache.commons.lang3.StringUtils
import event2.ChooseItemRegionFilterEvent
import org.greenrobot.eventbus.EventBus

class RegionFilterAdapter(
        private val context: Context
) : BaseAdapter<RegionLeaderboardFilterModel, RegionLeaderboardFilterViewHolder>() {

    override fun onBindViewHolder(holder: RegionLeaderboardFilterViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Header row: only the top-search label is shown, and no click listener is set here.
            100 -> {
                holder.regionDetailGroup.visibility = View.GONE
                holder.textCity.visibility = View.GONE
                holder.textTopSearch.visibility = View.VISIBLE
            }
            200 -> {
                holder.regionDetailGroup.visibility = View.GONE
                holder.textCity.visibility = View.VISIBLE
                holder.textCity.text = context.getString(R.string.leaderboard_label_all_region)
                holder.itemView.setOnClickListener {
                    // A null region stands for every region.
                    EventBus.getDefault().post(ChooseItemRegionFilterEvent(null))

                }
            }
            300 -> {
                val region = getContent(position).region
                holder.regionDetailGroup.visibility = View.VISIBLE
                holder.textCity.visibility = View.VISIBLE
                holder.textTopSearch.visibility = View.GONE

                // Shows the region name first and the province after two spaces, with the province
                // shrunk to 70% and greyed. For example, region A with province B reads "A  B"
                // with B smaller, while an empty province leaves just "A  ".
                if (StringUtils.isNotEmpty(region?.regionName)) {
                    val spannableRegionType = SpannableString(region?.regionName)

                    val spannablePossibleAnswer = if (StringUtils.isNotEmpty(region?.provinceName)) {
                        SpannableString(region?.provinceName)
                    } else {
                        SpannableString("")
                    }

                    spannablePossibleAnswer.setSpan(
                        RelativeSizeSpan(0.7f), 0, spannablePossibleAnswer.length, 0)
                    spannablePossibleAnswer.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.grey_b4b4c0
                            )
                        ), 0, spannablePossibleAnswer.length, 0)

                    val builder = SpannableStringBuilder()
                    builder.append(spannableRegionType)
                    builder.append("  ")
                    builder.append(spannablePossibleAnswer)

                    holder.textCity.text = builder
                } else {
                    // Without a region name, the province is shown in plain text. If the province
                    // is also null, the text is left unchanged.
                    region?.provinceName?.let {
                        holder.textCity.text = it
                    }
                }
                // This is null when the region or its activeUser is null, which leaves the count
                // empty.
                holder.textFighterCount.text = region?.activeUser?.toString()

                holder.itemView.setOnClickListener {
                    EventBus.getDefault().post(ChooseItemRegionFilterEvent(region))
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionLeaderboardFilterViewHolder {
        // Only type 404 is told apart; types 100, 200 and 300 all inflate the region search
        // layout.
        val layout = if (viewType == 404) {
            R.layout.adapter_item_load_more
        } else {
            R.layout.adapter_item_leaderboard_region_search
        }

        val view = LayoutInflater
                .from(parent.context)
                .inflate(layout, parent, false)
        return RegionLeaderboardFilterViewHolder(view)
    }

    override fun removeLoadMore() {
        var pos = -1
        for (i in 0 until itemCount) {
            // Goes through getItemViewType, so a change there changes which row counts as
            // load-more. Only the first match is removed.
            if (getItemViewType(i) == 404) {
                pos = i
                break
            }
        }

        if (pos != -1) {
            remove(pos)
        }
    }

    override fun getItemViewType (position: Int): Int {
        return getContent(position).viewType
    }

}
