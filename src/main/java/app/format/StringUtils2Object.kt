package app.format

/**
 * Null-safe string checks called as StringUtils2.x(...); the extension functions of StringUtils2.kt
 * sit beside it.
 */
object StringUtils2 {
    /** True when the text is neither null nor empty. */
    @JvmStatic
    fun hasValue(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun toNonNull(text: String?): String = text ?: ""

    /** The text, or fallback when the text is null or empty. */
    @JvmStatic
    fun orDefault(text: String?, fallback: String): String = if (text.isNullOrEmpty()) fallback else text
}
