package com.peldavik.chat.app.infrastructures.events

import java.util.HashMap

/**
 * Values may be null (the sender puts the room parcel it has, if any); the map is the caller's, so
 * equality follows its current contents.
 */
data class DGBroadcastEvent(val params: Map<String, Any?>)
