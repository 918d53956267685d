/*
 * An empty marker class with no fields, so its type alone tells one event from another.
 */
package com.peldavik.chat.app.infrastructures.events

class RequestLoginEvent
