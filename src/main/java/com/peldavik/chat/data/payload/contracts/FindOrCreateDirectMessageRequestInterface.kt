/*
 * Marker interface without members that only tags implementers.
 */
package com.peldavik.chat.data.payload.contracts

interface FindOrCreateDirectMessageRequestInterface
