/*
 * Parcelable sealed states of an upload, each passing an Int to the base: NotStarted and Canceled
 * pass 0, Completed passes 100, and the others pass their own value.
 */
package com.peldavik.commons.domain.entities.media

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class UploadState(private val value: Int): Parcelable{

    @Parcelize
    object NotStarted: UploadState(0)

    @Parcelize
    data class InProgress(private val value: Int) : UploadState(value)

    @Parcelize
    object Canceled: UploadState(0)

    @Parcelize
    data class Failed(private val value: Int) : UploadState(value)

    @Parcelize
    object Completed : UploadState(100)
}
