/*
 * Empty tag type; implementing it adds no behaviour at all.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomResponseInterface
