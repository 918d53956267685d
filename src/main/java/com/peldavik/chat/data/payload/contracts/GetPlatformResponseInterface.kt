/*
 * Member-less interface usable only as a marker type.
 */
package com.peldavik.chat.data.payload.contracts

interface GetPlatformResponseInterface
