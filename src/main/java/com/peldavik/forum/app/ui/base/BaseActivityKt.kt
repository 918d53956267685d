/*
 * Declares two top-level integer constants for request and result codes.
 */
package com.peldavik.forum.app.ui.base

const val MEDIA_CODE_RESULT = 100
const val GALLERY_REQUEST = 1
