/*
 * Empty interface; it only tags implementers with this type.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomByUniqueIdResponseInterface
