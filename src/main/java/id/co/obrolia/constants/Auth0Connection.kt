/*
 * Maps each sign-in route to an Auth0 connection name, such as GOOGLE to "google-oauth2".
 */
package id.co.obrolia.constants

enum class Auth0Connection(val connection: String) {
    FACEBOOK("facebook"), TWITTER("twitter"),
    GOOGLE("google-oauth2"), SMS("sms"),
    SMSTSEL("smstsel"),
    EMAIL("email"), DATABASE("Username-Password-Authentication"),
    AUTH0("auth0");

    /**
     * The companion object declares no members.
     */
    companion object
}
