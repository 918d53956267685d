/*
 * Shows a preview card of the comment being replied to: a sender label plus a short summary picked
 * by comment type. bind stores the comment and its mentions, cancels any pending video preview,
 * then either clears and hides the card for null or calls one of the setState methods. Each
 * setState method toggles the image and icon views and fills the text. Custom comments are parsed
 * from their JSON extra payload into ChatBotExtraPayload. Video previews load asynchronously
 * through the URL scraper, and the subscription is kept in a field so the next bind can cancel it.
 */
package com.peldavik.chat.app.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.PeldavikImageUtil
import com.peldavik.chat.app.misc.TypeBotMessage
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.chatBotRender
import com.peldavik.chat.app.misc.convertHtmlEntities
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.handleMentionClick
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.domain.ChatBotExtraPayload
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.remote.PeldavikUrlScraper
import app.format.startsWithWww
import com.peldavik.chat.app.image.GlideProvider as ImageLoader
import kotlinx.android.synthetic.main.layout_chat_reply_view.view.*
import rx.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import org.json.JSONObject
import timber.log.Timber
import app.ui.getColorValue
import rx.schedulers.Schedulers as WorkerSchedulers
import java.io.File

class PeldavikReplyView : MaterialCardView {
    /**
     * True when the card sits inside a message item; false gives the composer style with a cancel
     * button, padding and a grey background. Read from the is_item attribute.
     */
    private var isReplyItem = false
    var comment: PeldavikComment? = null
        private set
    /**
     * Tint for the side bar, taken from the bar_color attribute; the same value is the default
     * when the attribute is absent.
     */
    private var barColor: Int = -0x1
    /**
     * Mention map passed to handleMentionClick; bind clears and refills it on every call.
     */
    private val mentions = linkedMapOf<String, String>()
    /**
     * In-flight preview fetch. It is unsubscribed at the start of every bind so a late result for
     * an earlier comment cannot load into the image view.
     */
    private var previewSubscription: rx.Subscription? = null

    constructor(context: Context) : super(context)

    /**
     * Only this constructor inflates the layout and reads attributes; the one-argument constructor
     * does neither.
     */
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        inflate(context, R.layout.layout_chat_reply_view, this)
        initAttributte(attr)
    }

    private fun initAttributte(attr: AttributeSet?) {
        // initLayout runs inside apply, after both attributes are read, so setContentLayout sees
        // them; the typed array is recycled afterwards.
        context.obtainStyledAttributes(attr, R.styleable.PeldavikReplyView).apply {
            isReplyItem = getBoolean(
                R.styleable.PeldavikReplyView_is_item,
                false
            )
            barColor = getColor(R.styleable.PeldavikReplyView_bar_color, -0x1)
            initLayout()
        }.recycle()
    }

    @Suppress("DEPRECATION")
    private fun initLayout() {
        // Binding null at start clears the views and hides the card until a real comment arrives.
        bind(comment, mentions = emptyMap())
        iv_cancel_reply_chat.setOnClickListener {
            close()
        }

        setContentLayout()
    }

    private fun scrapFromVideoUrl(videoUrl: String, view: ImageView) {
        var url = videoUrl
        if (!URLUtil.isHttpsUrl(url)) {
            url = url.replace("http://", "https://")
        }

        if (!url.startsWithWww()) {
            url = StringBuilder(url)
                .insert("https://".length, "www.")
                .toString()
        }

        previewSubscription = PeldavikUrlScraper.getInstance().generatePreviewData(url)
            .doOnNext {
                // Puts the caller's original URL back on the preview data, not the normalised one.
                it?.setUrl(videoUrl)
            }
            .subscribeOn(WorkerSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({
                // The tag records which video URL the image shows; setStateChatBotVideo compares
                // against it to avoid fetching again.
                view.tag = videoUrl
                view.loadImage(
                    it?.getImages()
                        ?.firstOrNull()
                        ?.getSource()
                )
            }, {
                view.loadImage(R.drawable.image_default)
            })
    }

    private fun setContentLayout() {
        if (isReplyItem) {
            ll_reply_chat.setPadding(0, 0, 0, 0)
            iv_cancel_reply_chat.visibility = View.GONE
        } else {
            cv_content_reply.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_21242c))
            iv_cancel_reply_chat.visibility = View.VISIBLE
            // _8sdp converted to pixels and applied to left, top and right, with no bottom
            // padding.
            val doubledp = resources.getDimension(R.dimen._8sdp).toInt()
            ll_reply_chat.setPadding(doubledp, doubledp, doubledp, 0)
            cardElevation = 0f
        }

        // Applies the attribute colour; setBarColor can replace it later.
        ll_bar_reply_chat.backgroundTintList = ColorStateList.valueOf(barColor)
    }

    /**
     * Article: shows the payload's title as text and loads its thumbnail into the image view.
     */
    private fun setStateChatBotArticle(chatBotExtraPayload: ChatBotExtraPayload?) {
        iv_image_reply_chat.visibility = View.VISIBLE
        iv_icon_reply_chat.visibility = View.GONE
        tv_content_reply_chat.text = Utils.getString(
            chatBotExtraPayload?.content,
            TypeBotMessage.ARTICLE,
            "title"
        )

        iv_image_reply_chat.loadImage(
            Utils.getString(
                chatBotExtraPayload?.content,
                TypeBotMessage.ARTICLE,
                "thumbnail"
            )
        )
    }

    private fun setStateChatBotPromo(chatBotExtraPayload: ChatBotExtraPayload?) {
        iv_image_reply_chat.visibility = View.GONE
        iv_icon_reply_chat.visibility = View.GONE
        // Promo: renders the whole product content through chatBotRender, parses it as HTML and
        // trims it; no image or icon is shown.
        val titleDescription = Utils.getString(
                    chatBotExtraPayload?.content,
                    TypeBotMessage.PRODUCT
                ).chatBotRender().fromHtml(
            true
        )?.trim()
        tv_content_reply_chat.text = titleDescription
    }

    private fun setStateChatBotTournament(chatBotExtraPayload: ChatBotExtraPayload?) {
        iv_image_reply_chat.visibility = View.GONE
        iv_icon_reply_chat.visibility = View.GONE
        // Same flow as promo, using the tournament content.
        val titleDescription = Utils.getString(
                    chatBotExtraPayload?.content,
                    TypeBotMessage.TOURNAMENT
                ).chatBotRender().fromHtml(
            true
        )?.trim()
        tv_content_reply_chat.text = titleDescription
    }

    private fun setStateChatBotVideo(chatBotExtraPayload: ChatBotExtraPayload?) {
        iv_image_reply_chat.visibility = View.VISIBLE
        iv_icon_reply_chat.visibility = View.GONE
        tv_content_reply_chat.text = Utils.getString(
            chatBotExtraPayload?.content,
            TypeBotMessage.VIDEO,
            "title"
        )

        // Video URL from the payload; the title above is shown as the text.
        val video = Utils.getString(
            chatBotExtraPayload?.content,
            TypeBotMessage.VIDEO,
            "video"
        )

        // Skips the scrape when the URL is empty or the image already shows this URL.
        if (iv_image_reply_chat.tag != video && video.isNotEmpty()) {
            scrapFromVideoUrl(video, iv_image_reply_chat)
        }
    }

    /**
     * Handles custom reply payloads. It reads an optional file name, derives attachment flags,
     * then tries the bot types first. Otherwise it falls back to image/video, file or text. An
     * audio attachment is not a file here, so it ends up as text.
     */
    private fun setStateCustomReply(comment: PeldavikComment) {
        var fileName: String? = null
        try {
            val obj = JSONObject(comment.extraPayload)
            // Expected payload shape: {"content": {"file_name": ...}}.
            fileName = obj.getJSONObject("content").getString("file_name")
        } catch (e: Exception) {
            // the file name is optional, the attachment name is used instead
        }

        val isImage = comment.isAttachment && comment.isImage
        val isVideo = comment.isAttachment && comment.isVideo
        val isFile = comment.isAttachment && !(comment.isAudio || isImage || isVideo)
        val chat = Gson().fromJson(
            comment.extraPayload,
            ChatBotExtraPayload::class.java
        )

        // Only the four bot types match here; reply_text and reply_file_attachment go to the else
        // branch.
        when (chat.type) {
            "promo" -> {
                setStateChatBotPromo(chat)
            }
            "tournament" -> {
                setStateChatBotTournament(chat)
            }

            "article" -> {
                setStateChatBotArticle(chat)
            }
            "video" -> {
                setStateChatBotVideo(chat)
            }
            else -> {
                if (isImage || isVideo) {
                    setStateImageVideo(comment)
                } else if (isFile) {
                    setStateFile(comment, fileName)
                } else {
                    setStateText(comment)
                }
            }
        }
    }

    /**
     * Shows a document icon with the given file name, or the attachment name when the file name is
     * null or empty.
     */
    private fun setStateFile(comment: PeldavikComment?, fileName: String? = null) {
        iv_image_reply_chat.visibility = View.GONE
        iv_icon_reply_chat.visibility = View.VISIBLE
        iv_icon_reply_chat.setImageResource(R.drawable.ic_document)
        tv_content_reply_chat.text =
            if (fileName.isNullOrEmpty()) comment?.attachmentName else fileName
    }

    private fun setStateImageVideo(comment: PeldavikComment) {
        iv_image_reply_chat.visibility = View.VISIBLE
        iv_icon_reply_chat.visibility = View.VISIBLE

        // A local path means the attachment is stored on the device and can be loaded from the
        // file; otherwise a blurred remote thumbnail is loaded.
        val file = PeldavikCore.getDataStore()
            .getLocalPath(comment.id)
        if (file == null) {
            showBlurryImage(comment)
        } else {
            showImage(file)
        }

        // Icon and label depend only on isImage, so anything else reaching this method gets the
        // video icon and label.
        val iconRes = if (comment.isImage) {
            R.drawable.ic_photo_camera_white
        } else {
            R.drawable.ic_videocam_white
        }

        val text = resources.getString(
            if (comment.isImage) {
                R.string.label_photo
            } else {
                R.string.label_video
            }
        )

        iv_icon_reply_chat.loadImage(iconRes)
        tv_content_reply_chat.text = text
    }

    /**
     * Shows the message with HTML entities converted and makes mentions clickable. The group flag
     * comes from the field this.comment, which bind has already set.
     */
    private fun setStateText(comment: PeldavikComment?) {
        iv_image_reply_chat.visibility = View.GONE
        iv_icon_reply_chat.visibility = View.GONE

        tv_content_reply_chat.text = comment?.message?.convertHtmlEntities()

        val isGroupMessage = this.comment?.isGroupMessage ?: false
        tv_content_reply_chat.handleMentionClick(
            mentions,
            isGroupMessage,
            context.getColorValue(R.color.fontSecondary)
        )
    }

    private fun showBlurryImage(comment: PeldavikComment) {
        // Loads a blurred thumbnail URL built from the attachment URI. thumbnail(0.5f) first shows
        // a half-size version, and the placeholder covers both loading and error.
        ImageLoader.getInstance().getRequestManager()
            .asBitmap()
            .apply(
                RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.img_q_dg_placeholder)
                    .error(R.drawable.img_q_dg_placeholder)
            )
            .load(PeldavikImageUtil.generateBlurryThumbnailUrl(comment.attachmentUri.toString()))
            .thumbnail(0.5f)
            .into(iv_image_reply_chat)
    }

    private fun showImage(file: File) {
        // Same request as the blurry version, but from the local file and with every disk cache
        // strategy enabled.
        ImageLoader.getInstance().getRequestManager()
            .asBitmap()
            .apply(
                RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.img_q_dg_placeholder)
                    .error(R.drawable.img_q_dg_placeholder)
            )
            .load(file)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(0.5f)
            .into(iv_image_reply_chat)
    }

    /**
     * Main entry point: call with the comment to preview, or null to clear and hide. senderName
     * overrides comment.sender unless it is null or empty.
     */
    @Suppress("DEPRECATION")
    fun bind(
        comment: PeldavikComment?,
        senderName: String? = "",
        mentions: Map<String, String>
    ) {
        this.comment = comment
        this.mentions.clear()
        this.mentions.putAll(mentions)
        previewSubscription?.unsubscribe()
        if (comment == null) {
            tv_content_reply_chat.text = null
            iv_image_reply_chat.setImageBitmap(null)
            iv_icon_reply_chat.setImageBitmap(null)
            visibility = View.GONE
        } else {
            // Shows "you" when the sender email equals the current user id; otherwise senderName,
            // falling back to comment.sender.
            val name = when {
                (comment.senderEmail == UserData.getInstance().peldavikUserId) -> {
                    resources.getString(R.string.label_you)
                }
                senderName.isNullOrEmpty() -> {
                    comment.sender
                }
                else -> {
                    senderName
                }
            }

            tv_sender_reply_chat.text = name
            when (comment.type) {
                PeldavikComment.Type.IMAGE, PeldavikComment.Type.VIDEO -> setStateImageVideo(comment)
                PeldavikComment.Type.FILE -> setStateFile(comment)
                PeldavikComment.Type.TEXT -> setStateText(comment)
                // Custom comments are routed by payload type. A parse failure or an unknown type
                // is only logged or ignored, so the content views keep whatever the previous bind
                // set, while the card still becomes visible.
                PeldavikComment.Type.CUSTOM -> {
                    try {
                        val chat = Gson().fromJson(
                            comment.extraPayload,
                            ChatBotExtraPayload::class.java
                        )

                        when (chat.type) {
                            "promo" -> {
                                setStateChatBotPromo(chat)
                            }
                            "tournament" -> {
                                setStateChatBotTournament(chat)
                            }
                            "article" -> {
                                setStateChatBotArticle(chat)
                            }
                            "video" -> {
                                setStateChatBotVideo(chat)
                            }
                            "reply_text" -> {
                                setStateCustomReply(comment)
                            }
                            "reply_file_attachment" -> {
                                setStateCustomReply(comment)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                else -> setStateText(comment)
            }

            visibility = View.VISIBLE
        }
    }

    /**
     * Clears the comment and hides the card.
     */
    fun close() {
        this.comment = null
        bind(null, mentions = emptyMap()) // to reset content
    }

    /**
     * Unlike the attribute colour, this also tints the sender name.
     */
    fun setBarColor(color: Int) {
        ll_bar_reply_chat.backgroundTintList = ColorStateList.valueOf(color)
        tv_sender_reply_chat.setTextColor(color)
    }
}
