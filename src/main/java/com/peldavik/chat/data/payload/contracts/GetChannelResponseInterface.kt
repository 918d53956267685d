/*
 * Tag interface without members; implementers only take on its type.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelResponseInterface
