/*
 * Field-less event; subscribers react only to receiving this class.
 */
package com.peldavik.chat.app.infrastructures.events

class ClearSearchEvent
