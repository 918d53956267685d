package security

import com.peldavik.call.dg.GarvoNo

class StringCipher {

    private fun getEncrypter2(): o80.b_2 {
        val IV: ByteArray = ByteArray(16)
        val secret = GarvoNo.keySecretAlias
        val encryption = o80.b_2.c(GarvoNo.publicKeyAlias, secret, IV)
        return encryption
    }

    fun decrypt2(str: String): String {
        var dec: String = ""
        try {
            dec = getEncrypter2().a(str)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dec
    }

    fun encrypt2(str: String): String {
        var dec: String = ""
        try {
            dec = getEncrypter2().b(str)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return dec
    }
}
