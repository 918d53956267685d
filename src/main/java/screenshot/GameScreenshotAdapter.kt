/*
 * Shows a horizontal strip of game screenshots from a list of image URLs. Each holder is created
 * at 85% of the parent's measured width. On bind, edge-aware margins are set and the URL is loaded
 * into the background image view. Spacing depends on position and item count when the holder is
 * bound.
 */
package screenshot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.view.ImageLoader

class GameScreenshotAdapter : BaseAdapter<String, GameScreenshotAdapter.ScreenshotViewHolder>() {
    inner class ScreenshotViewHolder(row: View) : RecyclerView.ViewHolder(row)

    override fun onBindViewHolder(holder: ScreenshotViewHolder, position: Int) {
        with(holder.itemView) {
            // Null content skips both spacing and image loading for that position.
            getContent(position)?.let {
                applyItemSpacing(holder, position)
                ImageLoader.loadUrl(
                    context,
                    it,
                    findViewById<ImageView>(ViewIds.ivBackground)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScreenshotViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(id.co.obrolia.R.layout.adapter_item_v3_game_screenshot, parent, false)
            .apply {
                layoutParams = layoutParams.apply {
                    // For example, a parent measured at 1000 px yields items 850 px wide; an
                    // unmeasured parent (width 0) yields width 0.
                    width = (parent.measuredWidth * 0.85).toInt()
                }
            }
            .let { ScreenshotViewHolder(it) }
    }

    /**
     * Sets the [ScreenshotViewHolder.itemView] margins based on the item position in the list
     */
    private fun applyItemSpacing(holder: ScreenshotViewHolder, position: Int) {
        with(holder.itemView) {
            // Guards the cast below; other layout params leave the margins untouched.
            if (layoutParams is RecyclerView.LayoutParams) {
                val largeSpace = context.resources.getDimensionPixelSize(R.dimen._16sdp)
                val smallSpace = context.resources.getDimensionPixelSize(R.dimen._6sdp)
                (layoutParams as RecyclerView.LayoutParams).apply {
                    // Branch order matters: in a one-item list position 0 also equals itemCount -
                    // 1, but only the first branch runs, giving a large start and a small end.
                    // Between middle items the visible gap is two small spaces.
                    when (position) {
                        0 -> {
                            marginStart = largeSpace
                            marginEnd = smallSpace
                        }
                        // Margins are recomputed only on bind, so they reflect the item count at
                        // that moment.
                        itemCount - 1 -> {
                            marginStart = smallSpace
                            marginEnd = largeSpace
                        }
                        else -> {
                            marginStart = smallSpace
                            marginEnd = smallSpace
                        }
                    }
                }
            }
        }
    }
}
