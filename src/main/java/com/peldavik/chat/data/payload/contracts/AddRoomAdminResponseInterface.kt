/*
 * Empty interface, so any class may implement it at no cost.
 */
package com.peldavik.chat.data.payload.contracts

interface AddRoomAdminResponseInterface
