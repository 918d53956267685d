/*
 * Product error kinds, with NONE meaning no error.
 */
package com.peldavik.chat.app.misc

enum class TypeProductError {
  EXPIRED,
  PLATFORM,
  OVERQUOTA,
  NONE
}
