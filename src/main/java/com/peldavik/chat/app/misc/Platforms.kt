package com.peldavik.chat.app.misc

/** Platform titles of a game, as carried in a parcel. */
typealias Platforms = ArrayList<String>
