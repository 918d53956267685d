/*
 * Empty interface that adds a type to implementers and nothing more.
 */
package com.peldavik.chat.data.payload.contracts

interface BanRoomParticipantsResponseInterface
