/*
 * Empty marker type; it carries no properties or methods.
 */
package com.peldavik.chat.data.payload.contracts

interface DeleteMessageResponseInterface
