/*
 * Declares no members; values are just typed by it.
 */
package com.peldavik.chat.data.payload.contracts

interface CreateRoomRequestInterface
