/*
 * Member-less interface usable only as a type for implementers.
 */
package com.peldavik.chat.data.payload.contracts

interface CheckRoomJoinStatusResponseInterface
