package app.bookmark2

import android.widget.ImageView
import app.newsupdate.NewsUpdateListAdapter.NewsUpdateViewHolder
import app.resources.ViewIds
import app.search.articles.NewsUpdateAdapter
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.bookmark.BookmarkData
import z60.c_2

class BookmarkAdapter : NewsUpdateAdapter() {

    override fun onBindViewHolder(holder: NewsUpdateViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        // Null entries keep only the base binding.
        val data = contents[position] ?: return

        // Only BookmarkData rows get click handlers; every other row has its bookmark icon faded
        // out.
        if (data is BookmarkData) {

            itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateBookmark)
                ?.setOnClickListener {

                    c_2.c().l(BookmarkIconClickEvent(data))
                }

            itemView.setOnClickListener {

                c_2.c().l(BookmarkItemClickEvent(data))
            }

        } else {
            itemView.findViewById<ImageView>(ViewIds.imageNewsUpdateBookmark)
                .fadeOut()
        }

    }

}
