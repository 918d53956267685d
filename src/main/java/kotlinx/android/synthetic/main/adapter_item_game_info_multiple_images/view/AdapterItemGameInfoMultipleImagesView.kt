// The properties the Android Extensions plugin generates for layout adapter_item_game_info_multiple_images (no plugin runs here).
package kotlinx.android.synthetic.main.adapter_item_game_info_multiple_images.view

import id.co.obrolia.R

val android.view.View.cardGameInfoMultipleImagesItemContainer: com.google.android.material.card.MaterialCardView
    get() = findViewById<com.google.android.material.card.MaterialCardView>(R.id.cardGameInfoMultipleImagesItemContainer)

val android.view.View.groupGameInfoMultipleImage: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.groupGameInfoMultipleImage)

val android.view.View.imageGameInfoMultipleImagesItemAdded: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById<com.google.android.material.imageview.ShapeableImageView>(R.id.imageGameInfoMultipleImagesItemAdded)

val android.view.View.imageGameInfoMultipleImagesItemDelete: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imageGameInfoMultipleImagesItemDelete)
