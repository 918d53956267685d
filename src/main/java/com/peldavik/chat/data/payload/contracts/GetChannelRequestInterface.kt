/*
 * Empty interface with no methods or properties to implement.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelRequestInterface
