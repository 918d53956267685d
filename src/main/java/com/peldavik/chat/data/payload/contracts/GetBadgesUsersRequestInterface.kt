/*
 * Declares no members, acting only as a marker type.
 */
package com.peldavik.chat.data.payload.contracts

interface GetBadgesUsersRequestInterface
