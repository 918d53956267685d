/*
 * Declares an empty marker type with nothing to implement.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRegionsResponseInterface
