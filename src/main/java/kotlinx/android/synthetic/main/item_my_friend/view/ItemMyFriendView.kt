// The properties the Android Extensions plugin generates for layout item_my_friend (no plugin runs here).
package kotlinx.android.synthetic.main.item_my_friend.view

import id.co.obrolia.R

val android.view.View.iv_friend_avatar: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_friend_avatar)

val android.view.View.tv_friend_fullname: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_friend_fullname)

val android.view.View.tv_friend_username: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_friend_username)

val android.view.View.btn_message_friend: androidx.appcompat.widget.AppCompatButton
    get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_message_friend)

val android.view.View.iv_menu: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_menu)
