/*
 * Tag interface with no members; implementing it requires writing nothing.
 */
package com.peldavik.chat.data.payload.contracts

interface AddRoomAdminRequestInterface
