// The properties the Android Extensions plugin generates for layout item_friend_request (no plugin runs here).
package kotlinx.android.synthetic.main.item_friend_request.view

import id.co.obrolia.R

val android.view.View.lineList: android.view.View
    get() = findViewById<android.view.View>(R.id.lineList)

val android.view.View.iv_friend_request_avatar: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_friend_request_avatar)

val android.view.View.tv_friend_request_fullname: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_friend_request_fullname)

val android.view.View.tv_friend_request_username: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_friend_request_username)

val android.view.View.ll_friend_request: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_friend_request)

val android.view.View.btn_accept_friend_request: androidx.appcompat.widget.AppCompatButton
    get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_accept_friend_request)

val android.view.View.btn_ignore_friend_request: androidx.appcompat.widget.AppCompatButton
    get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_ignore_friend_request)

val android.view.View.ll_accepted_friend_request: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_accepted_friend_request)

val android.view.View.btn_message_friend_request: androidx.appcompat.widget.AppCompatButton
    get() = findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_message_friend_request)

val android.view.View.iv_close_friend_request: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_close_friend_request)
