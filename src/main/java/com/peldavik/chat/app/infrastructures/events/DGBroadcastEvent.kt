package com.peldavik.chat.app.infrastructures.events

import java.util.HashMap

/**
 * Values are non-null Any, and the map is mutable, so equality follows its current contents.
 */
data class DGBroadcastEvent(val params: HashMap<String, Any>)
