/*
 * A String predicate that is true only when the value equals the stored slug.
 */
package id.co.obrolia.page.video_v3.detail

class StringEqualsMatcher(private val slug: String) :
    (String) -> Boolean {
    override fun invoke(value: String) = value == slug
}
