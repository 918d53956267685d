/*
 * Wraps an inflated layout holding a ViewPager2, a line indicator and a read-more button into one
 * view. Assigning adapter feeds the pager and links the indicator to it. readMoreText and
 * readMoreAppearance push their values onto the read-more text view. A click on the button reports
 * the page currently shown. XML attributes set the read-more text and style during init, after the
 * child layout is inflated, because those setters look the child views up by id.
 */
package id.co.obrolia.helper.custom_view.content_highlight_section_v3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources.StyleableAttrs
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.my.arieftb.lib.TBSliderLineIndicatorView
import newsupdate.NewsUpdateSelectedEvent
import readmore.ReadMoreListener
import org.greenrobot.eventbus.EventBus

class DgContentHighlightSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Each assignment attaches the adapter to the pager and then binds the indicator to that same
     * pager again, so the indicator follows whichever adapter was set last.
     */
    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value

            findViewById<ViewPager2>(ViewIds.sliderDgHighlightContent)?.adapter = value
            findViewById<TBSliderLineIndicatorView>(ViewIds.indicatorDgHighlightContent)?.setViewPager2(
                findViewById(ViewIds.sliderDgHighlightContent))
        }
    /**
     * Called on read-more clicks only when the adapter is not a BaseAdapter.
     */
    var readMoreListener: ReadMoreListener? = null

    var readMoreText: String? = null
        set(value) {
            field = value
            applyReadMoreText(value)
        }

    var readMoreAppearance: Int? = null
        set(value) {
            field = value
            applyReadMoreAppearance(value!!)
        }

    init {
        // Inflated without a parent and then added explicitly, so the child layout fills this view
        // in both directions.
        inflate(context, R.layout.component_dg_content_highlight_slider_v3, null).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }.also {
            addView(it)
        }

        applyAttributes(attrs = attrs)
        setupPager()
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StyleableAttrs.DgContentHighlightSliderView).also {
            readMoreText = it.getString(0)
            // When the attribute is absent, this falls back to the default read-more style, so the
            // setter receives a style resource id.
            readMoreAppearance = it.getResourceId(
                1,
                R.style.TextStyle_TextView_DgContentHighlight_ReadMore_Default)
        }.recycle()
    }

    // content of a BaseAdapter is posted as an event, other adapters report to the listener
    private fun handleReadMoreClick(view: DgContentHighlightSliderView, v: View) {
        if (view.adapter is BaseAdapter<*, *>) {
            // The pager's current page index picks the item, so the event carries the content
            // visible at click time; the item is cast to NewsUpdateData.
            val content = (view.adapter as BaseAdapter<*, *>)
                .contents[view.findViewById<ViewPager2>(ViewIds.sliderDgHighlightContent)?.currentItem!!]
            EventBus.getDefault().post(
                NewsUpdateSelectedEvent(
                    newsUpdate = content as NewsUpdateData
                )
            )
        } else {
            // postsId is this view's own id, and position is the pager's current page, or null
            // when no pager is found.
            view.readMoreListener?.onReadMore(
                postsId = view.id,
                position = view.findViewById<ViewPager2>(ViewIds.sliderDgHighlightContent)?.currentItem
            )
        }
    }

    private fun setupPager() {
        // In edit mode, or while no adapter is set, the pager is left alone; the adapter setter
        // handles later assignments.
        if (!isInEditMode && adapter != null) {
            findViewById<ViewPager2>(ViewIds.sliderDgHighlightContent)?.adapter = adapter
        }

        bindReadMoreButton()
    }

    private fun applyReadMoreAppearance(value: Int) {
        findViewById<TranslationTextView>(ViewIds.textDgHighlightContentReadMoreButton)?.also {
            it.setTextAppearance(value)
        }
    }

    private fun applyReadMoreText(value: String?) {
        findViewById<TranslationTextView>(ViewIds.textDgHighlightContentReadMoreButton).text = value
    }

    private fun bindReadMoreButton() {
        findViewById<View>(ViewIds.buttonDgHighlightContentReadMore)?.also {
            it.setOnClickListener {
                handleReadMoreClick(
                    view = this,
                    v = it
                )
            }
        }
    }

}
