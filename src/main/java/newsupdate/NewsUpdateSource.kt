/*
 * Requests latest or trending news pages; limit and lastId default to 0.
 */
package newsupdate

interface NewsUpdateSource {
    fun getLatest(page: Int?, limit: Int? = 0, lastId: Int? = 0)
    fun getTrending(page: Int?, limit: Int? = 0, lastId: Int? = 0)
}
