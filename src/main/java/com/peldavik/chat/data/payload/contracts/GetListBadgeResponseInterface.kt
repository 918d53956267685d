/*
 * Declares an empty interface with nothing for implementers to write.
 */
package com.peldavik.chat.data.payload.contracts

interface GetListBadgeResponseInterface
