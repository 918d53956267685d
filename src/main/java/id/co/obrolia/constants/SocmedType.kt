/*
 * Three social networks, each tied to its lowercase name in value.
 */
package id.co.obrolia.constants

enum class SocmedType(val value: String) {
    TWITTER("twitter"),
    FACEBOOK("facebook"),
    GOOGLE("google")
}
