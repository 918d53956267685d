package com.peldavik.chat.data.infrastructures

import annotations.Generated

@Generated
interface EncrypterInterface {
    fun encrypt(text: String): String
    fun decrypt(text: String): String
}
