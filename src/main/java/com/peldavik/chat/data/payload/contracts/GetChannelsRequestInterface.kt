/*
 * Declares an empty type; implementing it changes no behaviour.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelsRequestInterface
