/*
 * Carries no data, so only its type is a signal, and as a plain class its instances compare by
 * identity.
 */
package com.peldavik.chat.app.infrastructures.events

class SubscribeChannels
