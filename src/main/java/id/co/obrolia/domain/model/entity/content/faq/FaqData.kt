/*
 * Parcelable question-and-answer pair; both fields are required non-null strings.
 */
package id.co.obrolia.domain.model.entity.content.faq

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FaqData(
        val question: String,
        val answer: String
) : Parcelable
