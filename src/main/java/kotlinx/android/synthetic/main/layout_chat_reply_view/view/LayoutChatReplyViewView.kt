// The properties the Android Extensions plugin generates for layout layout_chat_reply_view (no plugin runs here).
package kotlinx.android.synthetic.main.layout_chat_reply_view.view

import com.peldavik.chat.R

val android.view.View.cv_content_reply: com.google.android.material.card.MaterialCardView
    get() = findViewById<com.google.android.material.card.MaterialCardView>(R.id.cv_content_reply)!!

val android.view.View.iv_cancel_reply_chat: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_cancel_reply_chat)!!

val android.view.View.iv_icon_reply_chat: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_icon_reply_chat)!!

val android.view.View.iv_image_reply_chat: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.iv_image_reply_chat)!!

val android.view.View.ll_bar_reply_chat: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_bar_reply_chat)!!

val android.view.View.ll_reply_chat: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_reply_chat)!!

val android.view.View.tv_content_reply_chat: com.vanniktech.emoji.EmojiTextView
    get() = findViewById<com.vanniktech.emoji.EmojiTextView>(R.id.tv_content_reply_chat)!!

val android.view.View.tv_sender_reply_chat: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_sender_reply_chat)!!
