/*
 * Shows search suggestions in a RecyclerView using two row layouts, chosen by each item's
 * viewType: 100 gives a suggested-result row with a logo, a localized title and a
 * follower/platform line, and any other value gives a "search for" keyword row. getItemViewType
 * feeds the layout choice in onCreateViewHolder, and onBindViewHolder then fills the views of that
 * layout. Taps become events on the default EventBus. A game suggestion posts SearchGameRoute, and
 * a keyword row posts SearchKeyword.
 */
package app.search2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.peldavik.forum.R
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.constants.SearchType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.model.search_global.SearchSuggestedData

class SearchResultAdapter
    : BaseAdapter<SearchSuggestedData, SearchResultAdapter.SearchResultViewHolder>() {

    // Fetched once per adapter, but the language code is read again on every bind, so a language
    // change shows up when rows are rebound.
    private val appSettings = AppApplication.getAppComponent().getAppPreference()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        return SearchResultViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(layoutForViewType(viewType), parent, false))
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val content = getContent(position)
        if (content != null) {
            // view type 100 is a suggested result, any other type is the "search for" row
            if (content.viewType == 100) {
                val itemView = holder.itemView
                // Padding is only adjusted when the row is attached with RecyclerView layout
                // params.
                if (itemView.layoutParams is RecyclerView.LayoutParams) {
                    val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                    val defaultMargin = itemView
                            .context
                            .resources
                            .getDimensionPixelSize(R.dimen._16sdp)
                    val topMargin = itemView
                            .context
                            .resources
                            .getDimensionPixelSize(R.dimen._10sdp)
                    // Both padding calls run on every bind because holders are recycled. Without
                    // the reset, a row reused at position 0 would keep a later row's padding.
                    // Position 0 gets 16sdp top and 10sdp bottom; position 3 gets 10sdp top and
                    // bottom.
                    itemView.setPadding(defaultMargin, defaultMargin,defaultMargin, topMargin)
                    if (position > 0) {
                        itemView.setPadding(defaultMargin, topMargin,defaultMargin, topMargin)
                    }
                }
                ImageLoader.loadUrl(
                    itemView.context,
                    content.image,
                    itemView.findViewById<CircleImageView>(ViewIds.ivLogo))
                // The language match ignores case, so "EN" also counts as English. Every other
                // code falls back to the id variants.
                val isEnglish = appSettings.getLanguageCode().equals("en", true)
                // The title and slug may be null when the name or slug object is missing.
                val title = if (isEnglish) content.name?.en else content.name?.id
                val slug = if (isEnglish) content.slug?.en else content.slug?.id
                itemView.findViewById<TextView>(ViewIds.tvTitle).text = title
                var followers: Int? = null
                var platform: String? = null
                // Attributes are matched by name. A later attribute with the same name overwrites
                // an earlier one, and names other than these two are ignored.
                content.attribute?.forEach {
                    when (it.name) {
                        "platform" -> {
                            platform = it.value
                        }
                        "follower" -> {
                            // toInt expects a decimal integer string and throws
                            // NumberFormatException otherwise.
                            followers = it.value?.toInt()
                        }
                    }
                }
                // The description is only written when both attributes were found; otherwise the
                // TextView is left untouched.
                if (platform != null && followers != null) {
                    // getQuantityString picks the plural form from followers, then formats with
                    // platform and followers as arguments. For example, 1 follower on "PC" selects
                    // the singular form.
                    itemView.findViewById<TextView>(ViewIds.tvDesc)
                        .text = itemView.context.resources.getQuantityString(
                        id.co.obrolia.R.plurals.navigation_game_feed_game_list_name,
                        followers!!,
                        platform,
                        followers)
                }
                itemView.setOnClickListener {
                    // The click uses the title and slug resolved at bind time for the current
                    // language.
                    onSuggestionClicked(content, title, slug, it)
                }
            } else {
                val itemView = holder.itemView
                // The keyword may be null; it is formatted into the message as is.
                val keyword = content.searchKeyword

                itemView.findViewById<TextView>(ViewIds.tvSearchFor)
                    .text = itemView
                    .context
                    .getString(id.co.obrolia.R.string.search_global_message_search_for, keyword)
                itemView.setOnClickListener {
                    onSearchForClicked(keyword, it)
                }
            }
        }
    }

    // Only the GAMES type posts an event. GAME_ROOM, USER_PROFILE and unmatched types do nothing.
    // For games, the title, slug and itemId must be non-null, because the !! operator throws
    // NullPointerException on null.
    private fun onSuggestionClicked(content: SearchSuggestedData,
                                    title: String?,
                                    slug: String?,
                                    view: View) {
        when (content.type) {
            SearchType.GAME_ROOM.value -> {}
            SearchType.GAMES.value -> EventDispatcher.getDefault().post(SearchGameRoute(title!!, slug!!, content.itemId!!))
            SearchType.USER_PROFILE.value -> {}
        }
    }

    private fun onSearchForClicked(keyword: String?, view: View) {
        // Posts to the default bus, so every registered SearchKeyword subscriber receives it. A
        // null keyword throws here.
        EventDispatcher.getDefault().post(SearchKeyword(keyword!!))
    }

    override fun getItemViewType(position: Int): Int {
        return getContent(position).viewType
    }

    // The value 100 maps to the suggested-result layout, and every other value maps to the keyword
    // row, matching the branch in onBindViewHolder.
    private fun layoutForViewType(viewType: Int): Int =
        when (viewType) {
            100 -> id.co.obrolia.R.layout.adapter_item_v3_suggested_result_search_global
            else -> id.co.obrolia.R.layout.adapter_item_v3_search_for_keyword
        }

    // The holder holds no view references; onBindViewHolder looks up child views with findViewById
    // on each bind.
    inner class SearchResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
