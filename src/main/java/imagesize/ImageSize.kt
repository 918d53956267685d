package imagesize

/** Pixel size read from an image file's header. */
data class ImageSize(val width: Int, val height: Int)
