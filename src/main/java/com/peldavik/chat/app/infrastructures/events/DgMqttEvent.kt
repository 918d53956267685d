/*
 * A marker class with no fields, so its instances compare by reference and never by contents.
 */
package com.peldavik.chat.app.infrastructures.events

class DgMqttEvent
