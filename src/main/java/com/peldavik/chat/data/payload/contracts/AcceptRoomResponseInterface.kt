/*
 * Declares a member-less interface, so implementing it only adds this type.
 */
package com.peldavik.chat.data.payload.contracts

interface AcceptRoomResponseInterface
