/*
 * Shows a scrollable panel of member and channel mention suggestions for a MentionsEditText. After
 * bind, the editor sends each mention token to onQueryReceived. That method asks the listener to
 * search and filters the locally held participants and channels by word prefix. Results are posted
 * to two SuggestionsAdapter instances keyed by the bucket names. Each ListView is sized to its
 * full content so that the outer NestedScrollView does the scrolling. Tapping a row inserts the
 * mention, and scrolling near the end asks the listener for more.
 */
package com.peldavik.chat.app.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.addOrUpdateChannel
import com.peldavik.chat.app.misc.addOrUpdateParticipant
import com.peldavik.chat.app.misc.sortByTypeThenName
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.Participant
import com.peldavik.manggil.mention.MentionSpanConfig
import com.peldavik.manggil.mention.Mentionable
import com.peldavik.manggil.ui.MentionsEditText
import app.format.orZero
import com.peldavik.manggil.suggestions.interfaces.SuggestionsVisibilityManager
import com.peldavik.manggil.tokenization.interfaces.QueryTokenReceiver
import com.peldavik.manggil.suggestions.SuggestionResult
import com.peldavik.manggil.suggestions.SuggestionsAdapter
import com.peldavik.manggil.tokenization.MentionTokenizer
import com.peldavik.manggil.tokenization.QueryToken
import app.ui.getColorValue

class PeldavikMentionSuggestionView : FrameLayout, QueryTokenReceiver, SuggestionsVisibilityManager {

    /**
     * Host callbacks: a keyword search whose resetSearch flag is true when the token changed, and
     * a request for the next page when no keyword is typed.
     */
    interface OnPeldavikMentionListener {
        fun onSearchParticipant(keyword: String, resetSearch: Boolean)
        fun onLoadNextParticipant()
    }

    /**
     * Holds the last token reported as a reset; isResetSearchMember compares it with query.
     */
    private var tempQuery: QueryToken? = null
    private var adapterChannel: SuggestionsAdapter? = null
    private var adapterMember: SuggestionsAdapter? = null
    private var listViewParticipant: ListView? = null
    private var listViewChannel: ListView? = null
    private var containerChannel: LinearLayoutCompat? = null
    private var containerMember: LinearLayoutCompat? = null
    private var scrollView: NestedScrollView? = null
    private var editText: MentionsEditText? = null
    /**
     * Holds the latest token from the editor; setRoomChannel and setRoomParticipant replay it when
     * their data changes.
     */
    private var query: QueryToken? = null
    private var listener: OnPeldavikMentionListener? = null
    /**
     * Local lists that are filtered on every query; they are filled through setRoomParticipant and
     * setRoomChannel.
     */
    private val participants = mutableListOf<Participant>()
    private val channels = mutableListOf<Channel>()

    // region Lifecycle.

    constructor(context: Context) : super(context)
    /**
     * Inflation must come first, because setScrolling attaches its listener to the scroll view
     * that injectViews looks up.
     */
    constructor(context: Context, attrSet: AttributeSet?) : super(context, attrSet) {
        injectViews()
        setScrolling()
    }
    // endregion

    private fun clearAdapter() {
        // Posting empty results under the current query empties both lists; updateResult needs the
        // bound editor.
        adapterMember?.updateResult(SuggestionResult(query, listOf()), BUCKET_MEMBER, editText!!)
        adapterChannel?.updateResult(SuggestionResult(query, listOf()), BUCKET_CHANNEL, editText!!)
    }

    /**
     * A channel matches when any space-separated word of its name starts with the keywords,
     * ignoring case, and the break adds it at most once. For example, "Team Design" with "de"
     * splits into team and design, and design matches. Empty keywords match every channel.
     */
    private fun getSuggestionsChannel(token: QueryToken): List<Channel> {
        val suggestions = mutableListOf<Channel>()
        val keywords = token.keywords.lowercase()
        for (data in channels) {
            val mapped = data.name.lowercase().split(" ").toTypedArray()
            for (name in mapped) {
                if (name.startsWith(keywords)) {
                    suggestions.add(data); break
                }
            }
        }
        return suggestions
    }

    /**
     * Applies the same word-prefix rule to userName and keeps participants in list order.
     */
    private fun getSuggestionsMember(token: QueryToken): List<Participant> {
        val suggestions = mutableListOf<Participant>()
        val keywords = token.keywords.lowercase()
        for (data in participants) {
            val mapped = data.userName.lowercase().split(" ").toTypedArray()
            for (name in mapped) {
                if (name.startsWith(keywords)) {
                    suggestions.add(data); break
                }
            }
        }
        return suggestions
    }

    private fun injectViews() {
        inflate(context, R.layout.layout_peldavik_mention, this)
        listViewParticipant = findViewById(R.id.lv_mention_member)
        listViewChannel = findViewById(R.id.lv_mention_channel)
        containerChannel = findViewById(R.id.ll_mention_channel)
        containerMember = findViewById(R.id.ll_mention_member)
        scrollView = findViewById(R.id.container_mention_list)
        // Seeded so that isResetSearchMember has a token to compare the first query against.
        tempQuery = QueryToken("")
        visibility = View.GONE
    }

    private fun isResetSearchMember(): Boolean {
        var isReset = false
        // Relies on QueryToken equality. A new token is stored and reported once, so repeated
        // calls for the same token, such as from scrolling, return false.
        if (tempQuery != query) {
            tempQuery = query
            isReset = true
        }
        return isReset
    }

    /**
     * Gives the list the summed height of all its rows, since it sits inside a scroll view. Each
     * row is built through the adapter, reusing one view, and measured with unbounded height.
     * Example: three 48 px rows with 1 px dividers give 144 + 3 = 147.
     */
    private fun setListViewHeightBasedOnChildren(listView: ListView?) {
        if (listView == null) return
        val listAdapter = listView.adapter ?: return
        val desiredWidth = MeasureSpec.makeMeasureSpec(listView.width, MeasureSpec.UNSPECIFIED)
        var totalHeight = 0
        var view: View? = null
        for (i in 0 until listAdapter.count) {
            view = listAdapter.getView(i, view, listView)
            if (i == 0) view.layoutParams = ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            view.measure(desiredWidth, MeasureSpec.UNSPECIFIED)
            totalHeight += view.measuredHeight
        }

        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * listAdapter.count
        listView.layoutParams = params
        listView.requestLayout()
    }


    /**
     * The adapters are cleared before the insert so the lists are empty. The trailing space lets
     * typing continue past the mention.
     */
    private fun setMentionText(mentionable: Mentionable) {
        // Close popup.
        clearAdapter()

        // Append mention string
        editText?.insertMention(mentionable)

        // Space
        editText?.append(" ")

        // Hide suggestions view
        visibility = View.GONE
    }

    private fun setupEditText() {
        // Registers this view as both the query receiver and the visibility manager, so the editor
        // drives onQueryReceived and displaySuggestions.
        editText?.run {
            setQueryTokenReceiver(this@PeldavikMentionSuggestionView)
            setTokenizer(MentionTokenizer())
            setAvoidPrefixOnTap(true)
            setSuggestionsVisibilityManager(this@PeldavikMentionSuggestionView)
            setMentionSpanConfig(MentionSpanConfig.Builder().apply {
                setTextColor(this@PeldavikMentionSuggestionView.context.getColorValue(R.color.blue_41c2ff))
            }.build())
        }

        val builder = PeldavikMentionMemberSuggestionBuilder()
        // The adapters exist only from here on; until bind, the adapter-dependent steps do
        // nothing.
        adapterMember = SuggestionsAdapter(context, this, builder)
        listViewParticipant?.adapter = adapterMember

        val builderChannel = PeldavikMentionChannelSuggestionBuilder()
        adapterChannel = SuggestionsAdapter(context, this, builderChannel)
        listViewChannel?.adapter = adapterChannel

        // The tapped item is cast to Mentionable and inserted only when an editor is bound.
        listViewParticipant?.setOnItemClickListener { adapterView, view, position, id ->
            val mentionable = adapterMember?.getItem(position) as Mentionable
            editText?.let { setMentionText(mentionable) }
        }

        listViewChannel?.setOnItemClickListener { adapterView, view, position, id ->
            val mentionable = adapterChannel?.getItem(position) as Mentionable
            editText?.let { setMentionText(mentionable) }
        }

    }

    /**
     * Must run before the editor delivers queries, because setupEditText creates the adapters and
     * list bindings.
     */
    fun bind(editText: MentionsEditText) {
        this.editText = editText
        setupEditText()
    }

    override fun displaySuggestions(display: Boolean) {
        containerChannel?.visibility = if ((adapterChannel?.count.orZero() > 0)) View.VISIBLE else View.GONE
        containerMember?.visibility = if ((adapterMember?.count.orZero() > 0)) View.VISIBLE else View.GONE

        val canMentionMember = containerMember?.visibility == View.VISIBLE
        val canMentionChannel = containerChannel?.visibility == View.VISIBLE
        // && binds tighter than ||, so display being true alone shows the panel. Otherwise the
        // panel needs a non-empty section and a valid token with non-blank keywords.
        visibility = if ((canMentionMember || canMentionChannel) && isDisplayingSuggestions() || display) View.VISIBLE else View.GONE

        requestLayout()
        invalidate()
    }

    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets = listOf(BUCKET_MEMBER, BUCKET_CHANNEL)
        this.query = queryToken

        // Removing every @ leaves the search keyword. The remote search and the scroll back to the
        // top happen only when the keyword is not empty.
        val keyword = queryToken.tokenString?.replace("@", "") ?: ""
        if (keyword.isNotEmpty()) {
            scrollView?.scrollTo(0, 0)
            listener?.onSearchParticipant(keyword, isResetSearchMember())
        }

        // Filtering runs now, but the adapter updates are posted to each list's queue. They apply
        // on a later UI pass and are skipped for tokens that are not valid.
        val memberSuggestions = SuggestionResult(queryToken, getSuggestionsMember(queryToken))
        val channelSuggestions = SuggestionResult(queryToken, getSuggestionsChannel(queryToken))

        listViewParticipant?.post {
            if (adapterMember != null) {
                if (queryToken.isValid) {
                    adapterMember?.updateResult(memberSuggestions, BUCKET_MEMBER, editText!!)
                    setListViewHeightBasedOnChildren(listViewParticipant)
                }
            }
        }

        listViewChannel?.post {
            if (adapterChannel != null) {
                if (queryToken.isValid) {
                    adapterChannel?.updateResult(channelSuggestions, BUCKET_CHANNEL, editText!!)
                    setListViewHeightBasedOnChildren(listViewChannel)
                }
            }
        }

        // Returns both bucket names, the same keys that updateResult uses.
        return buckets
    }

    fun setRoomChannel(channel: List<Channel>) {
        // After the merge and sort, the last query is replayed so the shown results include the
        // new channels.
        channels.addOrUpdateChannel(channel)
        channels.sortByTypeThenName()
        query?.run {
            onQueryReceived(this)
        }
    }

    fun setRoomParticipant(participant: List<Participant>) {
        participants.addOrUpdateParticipant(participant)
        query?.run {
            onQueryReceived(this)
        }
    }

    private fun setScrolling() {
        scrollView?.run {
            // Within 40 px of the end of the content, an empty keyword requests the next page;
            // otherwise the current search repeats, usually with resetSearch false.
            setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY >= v.getChildAt(0).measuredHeight - v.measuredHeight - 40) {
                    val keyword = query?.tokenString?.replace("@", "")
                    if (keyword.isNullOrEmpty()) {
                        listener?.onLoadNextParticipant()
                    } else {
                        listener?.onSearchParticipant(keyword, isResetSearchMember())
                    }
                }
            }
        }
    }

    /**
     * False for a null query.
     */
    override fun isDisplayingSuggestions() = query?.isValid == true && query?.keywords?.isNotBlank() == true

    fun removeParticipant(participant: Participant) {
        // Every entry with the same peldavikUserId is removed. The displayed list keeps its rows
        // until the next query.
        participants.removeAll { it.peldavikUserId == participant.peldavikUserId }
    }

    fun setListener(listener: OnPeldavikMentionListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Bucket keys passed to updateResult and returned from onQueryReceived.
         */
        private const val BUCKET_MEMBER = "member-memory"
        private const val BUCKET_CHANNEL = "channel-memory"
    }

}
