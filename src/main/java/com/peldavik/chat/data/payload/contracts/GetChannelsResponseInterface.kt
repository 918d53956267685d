/*
 * Member-less marker interface requiring no overrides from implementers.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelsResponseInterface
