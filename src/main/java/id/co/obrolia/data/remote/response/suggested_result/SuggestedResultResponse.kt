/*
 * Carries one suggested result, with its name and slug held as IdEnResponse values.
 */
package id.co.obrolia.data.remote.response.suggested_result

import android.os.Parcelable

import id.co.obrolia.data.remote.response.IdEnResponse

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class SuggestedResultResponse(
    val id: String? = null,
    val type: String? = null,
    val name: IdEnResponse? = null,
    val image: String? = null,
    val slug: IdEnResponse? = null
) : Parcelable
