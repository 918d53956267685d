/*
 * Empty tag interface; implementers need write no members.
 */
package com.peldavik.chat.data.payload.contracts

interface GetBadgesUsersResponseInterface
