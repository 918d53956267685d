/*
 * Empty marker interface adding a type but no behaviour.
 */
package com.peldavik.chat.data.payload.contracts

interface GetMentionMessageRequestInterface
