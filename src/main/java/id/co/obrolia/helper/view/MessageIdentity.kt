package id.co.obrolia.helper.view

/** Simple pass-through that returns the raw message. */
object MessageIdentity {
    /**
     * Returns the input unchanged.
     */
    @JvmStatic
    fun passThrough(rawMessage: String): String = rawMessage
}
