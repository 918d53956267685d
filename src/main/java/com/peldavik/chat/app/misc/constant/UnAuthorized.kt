/*
 * Two distinct integer codes, 0 and 1, grouped in one object.
 */
package com.peldavik.chat.app.misc.constant

object UnAuthorized {
    const val NEED_LOGIN_DUNIA_GAMES = 0
    const val NEED_LOGIN_CHAT_ROOM = 1
}
