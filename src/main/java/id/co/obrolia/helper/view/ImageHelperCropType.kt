package id.co.obrolia.helper.view

/**
 * Each value is the crop name prefixed with this package name.
 */
enum class ImageHelperCropType(val value: String) {
    BOTTOM_CROP("id.co.obrolia.helper.view.bottom_crop"),
    TOP_CROP("id.co.obrolia.helper.view.top_crop"),
    FIT_CENTER("id.co.obrolia.helper.view.fit_center")
}
