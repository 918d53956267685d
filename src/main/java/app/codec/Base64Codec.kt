package app.codec

import android.util.Base64

/**
 * Base64 text without line breaks; decode also accepts wrapped text.
 */
object Base64Codec {
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decode(text: String): ByteArray = Base64.decode(text, Base64.DEFAULT)
}
