/*
 * Member-less interface, so it only adds a type name.
 */
package com.peldavik.chat.data.payload.contracts

interface DeleteRoomResponseInterface
