/*
 * Declares no members; implementers share nothing but this type.
 */
package com.peldavik.chat.data.payload.contracts

interface GetPlatformsResponseInterface
