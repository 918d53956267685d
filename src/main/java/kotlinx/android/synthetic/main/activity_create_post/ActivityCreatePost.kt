// The properties the Android Extensions plugin generates for layout activity_create_post (no plugin runs here).
package kotlinx.android.synthetic.main.activity_create_post

import id.co.obrolia.R

val android.app.Activity.btn_clear: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.btn_clear)

val android.app.Activity.iv_avatar: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.iv_avatar)

val android.app.Activity.tv_name_creator: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_name_creator)

val android.app.Activity.til_post: com.google.android.material.textfield.TextInputLayout
    get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_post)

val android.app.Activity.et_post: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_post)

val android.app.Activity.container_preview_image_create_post: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.container_preview_image_create_post)

val android.app.Activity.ll_add_photos_or_videos: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_add_photos_or_videos)

val android.app.Activity.iv_icon_photo_or_file: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_icon_photo_or_file)

val android.app.Activity.tv_label_photo_or_file: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_label_photo_or_file)

val android.app.Activity.ll_add_gif: androidx.appcompat.widget.LinearLayoutCompat
    get() = findViewById<androidx.appcompat.widget.LinearLayoutCompat>(R.id.ll_add_gif)

val android.app.Activity.iv_icon_gif: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.iv_icon_gif)

val android.app.Activity.tv_label_gif: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_label_gif)

val android.app.Activity.btn_submit_post: com.peldavik.commons.ui.view.button.QButtonView
    get() = findViewById<com.peldavik.commons.ui.view.button.QButtonView>(R.id.btn_submit_post)
