/*
 * Composes a news-update section from an inflated layout made of a title, a highlight slider, a
 * vertical list of latest items, a failure message and a "more" button group. Each property setter
 * stores its value and applies it to the matching child view at once, fading it in or hiding it,
 * so the last assignment decides what a child shows. Slider-related properties are forwarded to
 * the embedded DgContentHighlightSliderView, whose own setters update its read-more text. A click
 * on the more button posts a TopicClickEvent through EventBus carrying the current
 * newsUpdateTopicData.
 */
package id.co.obrolia.helper.custom_view.content_news_update_per_section

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.resources.StyleableAttrs
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.helper.custom_view.content_highlight_section_v3.DgContentHighlightSliderView
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import newsupdate.TopicClickEvent
import org.greenrobot.eventbus.EventBus

class DgNewsUpdateContentPerSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Reference to the embedded slider, found once after inflation; failureMessage uses it to fade
     * the slider out.
     */
    var sliderHighlight: DgContentHighlightSliderView? = null

    /**
     * Each assignment also installs a new vertical linear layout manager before it attaches the
     * adapter.
     */
    var listAdapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value

            findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest).also {
                it.layoutManager =
                    RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
                it.adapter = value
            }
        }
    var sliderAdapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            findViewById<DgContentHighlightSliderView>(ViewIds.sliderNewsUpdateHighlight).also {
                it.adapter = value
            }
        }
    /**
     * A null or empty message only fades the failure text out. It does not bring back the slider,
     * list or more-button group that a non-empty message faded or hid, so those must be shown
     * again through their own properties.
     */
    var failureMessage: String? = null
        set(value) {
            field = value

            if (value.isNullOrEmpty()) {
                findViewById<TextView>(ViewIds.textNewsUpdatePerSectionFailure).fadeOut()
            } else {
                findViewById<TextView>(ViewIds.textNewsUpdatePerSectionFailure).also {
                    it.fadeIn()
                    // Reads the backing field, which already holds value at this point.
                    it.text = failureMessage
                }
                sliderHighlight?.fadeOut()
                findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest)?.fadeOut()
                findViewById<Group>(ViewIds.groupNewsUpdateMoreButton).hide()
            }
        }
    /**
     * The initial GONE is stored without running the setter, so the list keeps its layout
     * visibility until the first assignment. Any value other than VISIBLE, including null or
     * INVISIBLE, hides the list.
     */
    var listContentVisible: Int? = View.GONE
        set(value) {
            field = value

            if (value == View.VISIBLE) {
                findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest).fadeIn()
            } else {
                findViewById<RecyclerView>(ViewIds.listNewsUpdateLatest).hide()
            }
        }
    /**
     * Setting the topic also sets sectionTitle from its name, so the title and later click events
     * come from the same object; a null topic clears the title.
     */
    var newsUpdateTopicData: NewsUpdateTopicData? = null
        set(value) {
            field = value
            sectionTitle = newsUpdateTopicData?.name
        }
    var sectionReadMoreBackground: Int? = null
    var sectionReadMoreText: String? = null
        set(value) {
            field = value
            applyText(
                textView = findViewById(ViewIds.textNewsUpdateMore),
                text = sectionReadMoreText
            )
        }
    var sectionReadMoreTextAppearance: Int? = null
        set(value) {
            field = value
            applyTextAppearance(
                textView = findViewById(ViewIds.textNewsUpdateMore),
                resId = sectionReadMoreTextAppearance
            )
        }
    /**
     * Like listContentVisible, only VISIBLE fades the group in, and every other value hides it.
     */
    var sectionReadMoreVisible: Int? = View.VISIBLE
        set(value) {
            field = value
            if (value == View.VISIBLE)
                findViewById<Group>(ViewIds.groupNewsUpdateMoreButton).fadeIn()
            else
                findViewById<Group>(ViewIds.groupNewsUpdateMoreButton).hide()
        }
    var sectionTitle: String? = null
        set(value) {
            field = value
            applyText(
                textView = findViewById(ViewIds.textNewsUpdatePerSectionTitle),
                text = sectionTitle
            )
        }
    var sectionTitleAppearance: Int? = null
        set(value) {
            field = value
            applyTextAppearance(
                textView = findViewById(ViewIds.textNewsUpdatePerSectionTitle),
                resId = sectionTitleAppearance
            )
        }
    /**
     * The initial GONE is stored without running the setter; after that, only VISIBLE fades the
     * title in.
     */
    var sectionTitleVisible: Int? = View.GONE
        set(value) {
            field = value
            if (value == View.VISIBLE)
                findViewById<TextView>(ViewIds.textNewsUpdatePerSectionTitle).fadeIn()
            else
                findViewById<TextView>(ViewIds.textNewsUpdatePerSectionTitle).hide()
        }
    /**
     * Forwarded to the slider's readMoreText, which writes it onto the slider's read-more text
     * view.
     */
    var sliderReadMoreText: String? = null
        set(value) {
            field = value
            applySliderReadMoreText(value)
        }
    /**
     * Forwarded to the slider's readMoreAppearance setter, which applies it to the slider's
     * read-more text view.
     */
    var sliderReadMoreTextAppearance: Int? = null
        set(value) {
            field = value
            applySliderReadMoreTextAppearance(value)
        }

    init {
        inflate(context, R.layout.component_news_update_dg_content_per_section_v3, null).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }.also {
            addView(it)
        }.also {
            sliderHighlight = findViewById(ViewIds.sliderNewsUpdateHighlight)
        }

        // In layout preview, the attributes and the click listener are skipped, leaving the
        // inflated layout as drawn.
        if (!isInEditMode) {
            applyAttributes(attrs = attrs)
            bindReadMoreButton()
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StyleableAttrs.DgNewsUpdateContentPerSectionView)
            .also {
                // Each setter applies its value at once. getString gives null for an absent
                // attribute, which clears that text. Style ids fall back to the defaults named
                // below, and sectionReadMoreVisible falls back to VISIBLE.
                sectionTitle = it.getString(4)
                sectionReadMoreText = it.getString(1)
                sliderReadMoreText = it.getString(6)
                //dynamic attributes from XML
                sectionTitleAppearance = it.getResourceId(
                    5,
                    R.style.TextStyle_TextView_NewsUpdate_Topic_Default
                )
                sectionReadMoreTextAppearance = it.getResourceId(
                    2,
                    R.style.TextStyle_TextView_DgContentHighlight_ReadMore_Default
                )
                sliderReadMoreTextAppearance = it.getResourceId(
                    7,
                    R.style.TextStyle_TextView_DgContentHighlight_ReadMore_Default
                )
                sectionReadMoreVisible = it.getInt(3, View.VISIBLE)
            }.recycle()
    }

    /**
     * Does nothing when the text view is absent.
     */
    private fun applyText(textView: TextView?, text: String?) {
        if (textView != null) textView.text = text
    }

    private fun applyTextAppearance(textView: TextView?, resId: Int?) {
        if (textView != null) textView.setTextAppearance(resId!!)
    }

    private fun bindReadMoreButton() {
        findViewById<View>(ViewIds.buttonNewsUpdateMore).also {
            it.setOnClickListener {
                handleReadMoreClick(
                    this,
                    it
                )
            }
        }
    }

    /**
     * newsUpdateTopicData is read at click time, so the event carries whichever topic was set
     * last, which may be null.
     */
    private fun handleReadMoreClick(view: DgNewsUpdateContentPerSectionView, v: View) =
        EventBus.getDefault().post(TopicClickEvent(newsUpdateTopicData = view.newsUpdateTopicData))

    private fun applySliderReadMoreText(value: String?) {
        findViewById<DgContentHighlightSliderView>(ViewIds.sliderNewsUpdateHighlight).readMoreText =
            value
    }

    private fun applySliderReadMoreTextAppearance(value: Int?) {
        findViewById<DgContentHighlightSliderView>(ViewIds.sliderNewsUpdateHighlight).readMoreAppearance =
            value
    }
}
