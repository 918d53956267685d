/*
 * A single callback that hands its implementer a message string.
 */
package app.redeem2

interface RedeemMessageListener {
    fun onMessage(message: String)
}
