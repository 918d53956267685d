/*
 * Pairs each article kind with the lowercase string held in type.
 */
package id.co.obrolia.constants

enum class ArticleType(val type: String) {
    ARTICLE("article"),
    VIDEO("video"),
    LIVE("live"),
    POST("post")
}
