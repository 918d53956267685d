/*
 * Generic callback that receives a clicked item of type T with its position.
 */
package app.callback2

interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
