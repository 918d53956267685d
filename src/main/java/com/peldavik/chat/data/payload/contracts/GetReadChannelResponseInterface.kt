/*
 * Member-less interface adding a type without any contract.
 */
package com.peldavik.chat.data.payload.contracts

interface GetReadChannelResponseInterface
