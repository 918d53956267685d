/*
 * Names video sources, each paired with a lower-case source text, including an UNKNOWN entry.
 */
package id.co.obrolia.constants

enum class VideoSourceType(val source: String) {
    MAXSTREAM(source = "maxstream"),
    YOUTUBE(source = "youtube"),
    UNKNOWN(source = "unknown")
}
