/*
 * Empty interface, so its implementers share only this type.
 */
package com.peldavik.chat.data.payload.contracts

interface GetAvailableQuotaResponseInteface
