/*
 * Two plain constants, ENTER and EXIT, that carry no stored values.
 */
package id.co.obrolia.constants

enum class AnimationDirection {
    ENTER,
    EXIT
}
