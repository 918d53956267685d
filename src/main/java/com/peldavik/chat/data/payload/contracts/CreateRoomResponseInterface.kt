/*
 * Empty interface adding a type, with no methods to implement.
 */
package com.peldavik.chat.data.payload.contracts

interface CreateRoomResponseInterface
