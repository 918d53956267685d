/*
 * Declares no members; implementing classes add nothing for it.
 */
package com.peldavik.chat.data.payload.contracts

interface GetGameResponseInterface
