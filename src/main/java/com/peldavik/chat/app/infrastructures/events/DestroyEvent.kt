/*
 * A class with no fields and no data-class equality, so two instances are equal only when they are
 * the same object.
 */
package com.peldavik.chat.app.infrastructures.events

class DestroyEvent
