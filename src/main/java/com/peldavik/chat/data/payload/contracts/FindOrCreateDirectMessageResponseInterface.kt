/*
 * Declares an empty tag type with nothing to override.
 */
package com.peldavik.chat.data.payload.contracts

interface FindOrCreateDirectMessageResponseInterface
