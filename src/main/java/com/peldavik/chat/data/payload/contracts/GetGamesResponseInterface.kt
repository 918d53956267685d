/*
 * Empty tag type that carries no properties or methods.
 */
package com.peldavik.chat.data.payload.contracts

interface GetGamesResponseInterface
