/*
 * Empty tag interface; implementing classes need no extra code.
 */
package com.peldavik.chat.data.payload.contracts

interface GetProfileResponseInterface
