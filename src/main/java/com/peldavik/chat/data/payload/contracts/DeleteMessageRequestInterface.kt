/*
 * Declares an empty interface that marks implementers and nothing else.
 */
package com.peldavik.chat.data.payload.contracts

interface DeleteMessageRequestInterface
