/*
 * Member-less interface, so implementers gain only this type name.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomsInCommonRequestInterface
