/*
 * Connection kinds from WIFI through FIVE_G, plus UNKNOWN, as plain constants with no values.
 */
package id.co.obrolia.constants

enum class NetworkType {
    WIFI,
    TWO_G,
    THREE_G,
    FOUR_G,
    FIVE_G,
    UNKNOWN
}
