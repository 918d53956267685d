/*
 * Declares no members; implementing classes gain only this type.
 */
package com.peldavik.chat.data.payload.contracts

interface EndVoiceCallRequestInterface
