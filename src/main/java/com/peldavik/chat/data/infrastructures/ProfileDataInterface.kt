package com.peldavik.chat.data.infrastructures

import annotations.Generated

@Generated
interface ProfileDataInterface {
    val userEmail: String?
}
