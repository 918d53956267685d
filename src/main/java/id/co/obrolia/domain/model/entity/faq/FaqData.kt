/*
 * Holds one FAQ entry as a mutable question and answer pair.
 */
package id.co.obrolia.domain.model.entity.faq

class FaqData(
        var question: String = "",
        var answer: String = ""
)
