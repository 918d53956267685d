/*
 * Fills a RecyclerView with game tiles taken from BaseAdapter's content. Each row is inflated from
 * a layout chosen by view type and then filled by bindGame. Binding sets the name and a rounded,
 * cropped picture, then three overlays driven by the game's install, eligibility and acceleration
 * flags. Tapping the picture card posts a BoosterGameItem on the default EventBus, so subscribers
 * there react to the tap rather than the adapter.
 */
package app.booster.presenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData
import id.co.obrolia.helper.view.ImageHelperCropType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.hide
import java.net.HttpURLConnection
import org.greenrobot.eventbus.EventBus

class BoosterGameAdapter : BaseAdapter<BoosterGameData, BoosterGameAdapter.BoosterGameViewHolder>() {

    /**
     * HTTP_NOT_FOUND is compared only as a number here; any other view type, including the 100
     * from getItemViewType, gives the game tile layout.
     */
    fun getLayoutId(viewType: Int): Int {
        return when(viewType) {
            HttpURLConnection.HTTP_NOT_FOUND -> id.co.obrolia.R.layout.adapter_item_load_more
            else -> id.co.obrolia.R.layout.adapter_item_booster_boost_game
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoosterGameAdapter.BoosterGameViewHolder {
        return BoosterGameViewHolder(
            LayoutInflater.from(parent.context).inflate(
                getLayoutId(viewType),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BoosterGameAdapter.BoosterGameViewHolder, position: Int) {
        bindGame(holder, getContent(position))
    }

    /**
     * Every position reports 100, so all rows share one view type and one pool of recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return 100
    }

    fun bindGame(holder: BoosterGameAdapter.BoosterGameViewHolder, gameData: BoosterGameData) {
        with(gameData) {
            val view  = holder.itemView

            view.findViewById<TextView>(ViewIds.textBoosterBoostGameName).run {
                text = game?.name
            }

            // The shape is rebuilt from the current model with all four corners set to the _8sdp
            // dimension, which keeps the view's other shape settings.
            view.findViewById<ShapeableImageView>(ViewIds.imageBoosterBoostGamePicture).run {
                shapeAppearanceModel = this.shapeAppearanceModel
                    .toBuilder()
                    .apply {
                        setAllCornerSizes(context.resources.getDimensionPixelSize(R.dimen._8sdp).toFloat())
                    }
                    .build()
                ImageLoader.loadUrlCropped(context, game?.imageSquare, this, ImageHelperCropType.BOTTOM_CROP)
            }

            // Each flag branch sets both the shown and the hidden state, so a recycled row never
            // keeps an overlay from its previous game. Example: a game that is installed but not
            // eligible fades this overlay in, while the download icon below is hidden.
            view.findViewById<View>(ViewIds.viewBoosterBoostGameDisable).run {
                if (isInstalled && isEligible) {
                    hide()
                } else {
                    fadeIn()
                }
            }

            view.findViewById<ImageView>(ViewIds.imageBoosterBoostGameDisableDownload).run {
                if (isInstalled) {
                    hide()
                } else {
                    fadeIn()
                }
            }

            view.findViewById<MaterialCardView>(ViewIds.cardBoosterBoostItemImageContainer).run {
                // The listener is replaced on every bind and captures the current gameData, so a
                // tap on a reused row posts its new game.
                setOnClickListener {
                    openGameDetail(gameData, it)
                }
            }

            view.findViewById<View>(ViewIds.viewBoosterBoostGameAccIndicator).run {
                if (isAccelerated) {
                    fadeIn()
                } else {
                    fadeOut()
                }
            }

        }
    }

    private fun openGameDetail(gameData: BoosterGameData, view: View) {
        EventBus.getDefault().post(BoosterGameItem(gameData))
    }

    inner class BoosterGameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
