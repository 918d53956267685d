/*
 * Two distinct request codes, so results of separate requests can be told apart.
 */
@file:JvmName("BaseActivityKt")

package com.peldavik.chat.app.ui.activities

const val GALLERY_REQUEST = 1

const val OPEN_DOC_REQUEST = 2
