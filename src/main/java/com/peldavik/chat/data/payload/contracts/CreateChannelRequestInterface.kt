/*
 * Declares an empty tag type with no required members.
 */
package com.peldavik.chat.data.payload.contracts

interface CreateChannelRequestInterface
