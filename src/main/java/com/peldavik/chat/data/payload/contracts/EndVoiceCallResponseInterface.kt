/*
 * Empty interface; a class can implement it with no body.
 */
package com.peldavik.chat.data.payload.contracts

interface EndVoiceCallResponseInterface
