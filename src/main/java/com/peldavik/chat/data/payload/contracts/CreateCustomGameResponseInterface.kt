/*
 * Marker interface with no members; it only groups implementers.
 */
package com.peldavik.chat.data.payload.contracts

interface CreateCustomGameResponseInterface
