package security

import com.peldavik.call.dg.GarvoNo
import se.simbio.encryption.Encryption

class StringCipher {

    private fun getEncrypter2(): Encryption {
        val IV: ByteArray = ByteArray(16)
        val secret = GarvoNo.keySecret
        val encryption = Encryption.getDefault(GarvoNo.keyPublic, secret, IV)
        return encryption
    }

    fun decrypt2(str: String): String {
        var dec: String = ""
        try {
            dec = getEncrypter2().decrypt(str)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dec
    }

    fun encrypt2(str: String): String {
        var dec: String = ""
        try {
            dec = getEncrypter2().encrypt(str)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dec
    }
}
