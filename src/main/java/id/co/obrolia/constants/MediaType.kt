/*
 * Two media kinds, IMAGE and VIDEO, as plain constants with no values.
 */
package id.co.obrolia.constants

enum class MediaType {
    IMAGE,
    VIDEO
}
