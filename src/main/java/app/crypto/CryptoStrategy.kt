package app.crypto

// Strategi enkripsi, contoh: aes, des
interface CryptoStrategy {
    fun encrypt(str: String, secretKey: String, ivKey: String, extra: String? = null): String
    fun decrypt(str: String, secretKey: String, ivKey: String, extra: String? = null): String
}
