/*
 * Member-less tag interface; implementing it requires no overrides.
 */
package com.peldavik.chat.data.payload.contracts

interface DeleteChannelResponseInterface
