/*
 * Hashes a room name or password with MD5 after prefixing a salt from BaseConfig; each of the two
 * inputs has its own salt.
 */
package com.peldavik.chat.app.infrastructures.encrypters

import com.peldavik.chat.app.misc.BaseConfig
import hashing.HashUtils.toMD5

class CallEncrypter {
    fun getEncryptedPassword(password: String): String {
        return toMD5(BaseConfig.encrypterCallSalt2() + password)
    }

    fun getEncryptedRoomName(roomName: String): String {
        return toMD5(BaseConfig.encrypterCallSalt1() + roomName)
    }
}
