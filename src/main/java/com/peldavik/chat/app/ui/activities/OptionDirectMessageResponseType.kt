/*
 * Gson type token for OptionDirectMessageResponse that captures its full type for Gson
 * deserialization.
 */
package com.peldavik.chat.app.ui.activities

import com.google.gson.reflect.TypeToken
import com.peldavik.chat.data.payload.api.dm.OptionDirectMessageResponse

internal class OptionDirectMessageResponseType : TypeToken<OptionDirectMessageResponse>() {

}
