/*
 * Shows the images picked for one multiple-image form field, followed by an empty placeholder card
 * that starts a new pick. Images come in at the front through prependItem, either one at a time or
 * from saved user data via loadUserItems, and leave through removeItem. Each change posts
 * ItemAddedEvent or ItemRemovedEvent and then a FormStateEvent over EventBus. Tapping the
 * placeholder posts PickImageEvent, or ImageLimitEvent once limit is reached. Set formCode, limit,
 * requireAll and minFilled before any items are added, because every event and check reads them.
 */
package app.gameinfo.form

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.peldavik.forum.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.GameInfoFormType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.game_info.UserGameInfoDetailData
import id.co.obrolia.model.game_info.form.GameInfoFormResultItemData
import kotlinx.android.synthetic.main.adapter_item_game_info_multiple_images.view.*
import org.greenrobot.eventbus.EventBus

class GameInfoMultipleImagesAdapter :
    BaseAdapter<GameInfoFormResultItemData, GameInfoMultipleImagesAdapter.ImageViewHolder>() {

    var label = ""
    var requireAll = false
    var minFilled = 0
    var formType = 0
    var formCode = ""
    var limit = 0
    /**
     * Largest total size in bytes of the picked local images; 0 means no limit (AddGameInfoFragment).
     */
    var maxSize = 0

    /**
     * Shared by bindImage, applyMargins and setupAddListener, so those methods act only on the
     * holder that was bound last.
     */
    private lateinit var holder : ImageViewHolder

    inner class ImageViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    fun getItemLayout(viewType: Int): Int =
        R.layout.adapter_item_game_info_multiple_images

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        this.holder = holder
        val data = getContent(position)
        // Items with any other viewType are left as inflated, with no image, margins or listeners.
        if (data.viewType == 100) {
            applyMargins(position)
            bindImage(data.value)
            setupAddListener()
            holder.itemView.imageGameInfoMultipleImagesItemDelete.setOnClickListener {
                // The position is captured at bind time, so it stays correct only because
                // removeItem rebinds the remaining rows afterwards.
                handleDeleteClick(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(getItemLayout(viewType), parent, false)
        // Each item takes a little under half of the list's width
        val nlp = view.layoutParams
        // For a parent measured at 1000 px this gives 475 px; a parent not yet measured reports 0.
        nlp.width = (parent.measuredWidth * 0.475).toInt()
        view.layoutParams = nlp
        return ImageViewHolder(view)
    }


    fun setupAddListener() {
        holder.itemView.cardGameInfoMultipleImagesItemContainer.setOnClickListener {
            handleAddClick(it)
        }
    }

    private fun handleAddClick(v : View) {
        // The list always holds one placeholder item besides the picked images
        if (limit != 0) {
            // With limit 3, two images plus the placeholder give size 3, and 2 < 3 allows another
            // pick. A limit of 0 skips this check entirely.
            if (contents.size - 1 < limit) {
                EventBus.getDefault().post(PickImageEvent(formCode))
            }else{
                EventBus.getDefault().post(ImageLimitEvent(label, limit))
            }
        }else{
            EventBus.getDefault().post(PickImageEvent(formCode))
        }
    }

    private fun handleDeleteClick(position: Int, v: View) {
        removeItem(position)
    }

    fun bindImage(image: String?) {
        holder.itemView.apply {
            // Null or empty marks the placeholder, so the add card shows and the image group
            // hides.
            if (image.isNullOrEmpty()) {
                cardGameInfoMultipleImagesItemContainer.fadeIn()
                groupGameInfoMultipleImage.fadeOut()
            }else{
                cardGameInfoMultipleImagesItemContainer.fadeOut()
                groupGameInfoMultipleImage.fadeIn()
                // A case-insensitive "http" prefix means a remote URL; any other value is parsed
                // as a Uri and loaded from the resolved file.
                if (image.startsWith("http", true))
                    ImageLoader.loadUrl(context, image, imageGameInfoMultipleImagesItemAdded)
                else
                    ImageLoader.loadFile(
                        context,
                        ImageLoader.getFileFromUri(context, Uri.parse(image)),
                        imageGameInfoMultipleImagesItemAdded
                    )
                imageGameInfoMultipleImagesItemAdded.apply {
                    shapeAppearanceModel = shapeAppearanceModel
                        .toBuilder()
                        .setAllCornerSizes(context.resources.getDimensionPixelSize(R.dimen._8sdp).toFloat())
                        .build()
                }
            }
        }
    }

    fun applyMargins(position: Int) {
        holder.itemView.apply {
            if (layoutParams is RecyclerView.LayoutParams) {
                val nlp = layoutParams as RecyclerView.LayoutParams
                val topMargin = context.resources.getDimensionPixelSize(R.dimen._14sdp)
                val startMargin = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
                val endMargin = context.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._7sdp)
                nlp.topMargin = topMargin
                nlp.marginEnd = endMargin
                // The first item gets no start margin, so the row lines up with the list's edge.
                nlp.marginStart = if (position <= 0) 0 else startMargin
            }
        }
    }

    fun loadUserItems(list: List<UserGameInfoDetailData>) {
        // Each item is prepended, so the list ends up reversed: [a, b, c] becomes c, b, a, then
        // the placeholder.
        list.forEach {
            val item = GameInfoFormResultItemData().apply {
                // Null fields become empty strings, and a missing code falls back to this field's
                // formCode.
                value = it.value ?: ""
                valueId = it.valueId ?: ""
                code = it.code ?: formCode
                valueType = GameInfoFormType.MULTIPLE_IMAGE
            }
            prependItem(item)
        }
    }

    fun prependItem(data: GameInfoFormResultItemData) {
        EventBus.getDefault().post(ItemAddedEvent(formCode, data))
        contents.add(0, data)
        notifyItemInserted(0)
        // Rebinds the shifted rows so their captured delete positions match the new indexes.
        notifyItemRangeChanged(0, contents.size - 1)
        if (requireAll)
            // With minFilled 2 and two non-empty values this posts true. When requireAll is false,
            // enabled is always true.
            EventBus.getDefault().post(FormStateEvent(formCode, contents.filter { it.value.isNotEmpty() }.count() >= minFilled))
        else
            EventBus.getDefault().post(FormStateEvent(formCode, !requireAll))
        // Counts only non-empty values, so the placeholder is excluded. With limit 3, adding the
        // third image triggers this.
        if (contents.filter { it.value.isNotEmpty() }.count() == limit)
            removeLastIndex()
    }

    fun removeItem(position: Int) {
        // The event is posted before removal so it still carries the removed item.
        EventBus.getDefault().post(ItemRemovedEvent(formCode, contents[position]))
        contents.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, contents.size)
        if (requireAll)
            EventBus.getDefault().post(FormStateEvent(formCode, contents.filter { it.value.isNotEmpty() }.count() >= minFilled))
        else
            EventBus.getDefault().post(FormStateEvent(formCode, !requireAll))
        // Bring back an empty placeholder when below the limit and none is left
        if (contents.filter { it.value.isNotEmpty() }.count() < limit)
            if (!contents.any { it.value.isEmpty() }) add(
                itemCount,
                GameInfoFormResultItemData()
            )
    }


}
