/*
 * Two plain choices for an image source: camera or gallery.
 */
package id.co.obrolia.constants

enum class ImagePickerSourceType {
    CAMERA, GALLERY
}
