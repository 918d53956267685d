package com.peldavik.chat.app.misc

/** The highlighted participants' names, as a string-list extra. */
typealias HighligtParticipants = ArrayList<String>
