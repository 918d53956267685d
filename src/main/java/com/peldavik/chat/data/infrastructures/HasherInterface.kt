package com.peldavik.chat.data.infrastructures

import java.security.NoSuchAlgorithmException
import annotations.Generated

@Generated
interface HasherInterface {
    @Throws(NoSuchAlgorithmException::class)
    fun hash(text: String): String
}
