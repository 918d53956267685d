/*
 * Empty interface, so implementing classes need add no code.
 */
package com.peldavik.chat.data.payload.contracts

interface CreateCustomGameRequestInterface
