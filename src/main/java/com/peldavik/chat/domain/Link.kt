/*
 * Pairs a mutable URL with an optional Intent that may be null.
 */
package com.peldavik.chat.domain

import android.content.Intent

data class Link(
        val intent: Intent?, var url: String)
