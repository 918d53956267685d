/*
 * Empty holder object that declares no members.
 */
package com.peldavik.chat.app.misc.constant

object FilterType {
}
