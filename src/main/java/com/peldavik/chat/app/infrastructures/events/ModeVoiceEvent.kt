/*
 * Carries a single boolean flag, and two instances are equal when they hold the same value.
 */
package com.peldavik.chat.app.infrastructures.events

data class ModeVoiceEvent(val modeVoice: Boolean)
