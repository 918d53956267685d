/*
 * Empty interface, so it serves only to type implementers.
 */
package com.peldavik.chat.data.payload.contracts

interface GetFileListRoomRequestInterface
