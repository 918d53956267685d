/*
 * Shows FAQ entries in a RecyclerView, where each question card can expand to render its answer as
 * styled HTML in a WebView. onCreateViewHolder picks a loading-row or FAQ-item binding by view
 * type, and onBindViewHolder fills only FAQ-item rows from the base adapter's content item and its
 * expanded flag. Tapping a question flips that flag and calls notifyItemChanged, so the row
 * rebinds and shows or hides its answer. Expanded state therefore lives in the content items, not
 * in the recycled views. The margin overrides supply per-position spacing read from the activity's
 * dimension resources.
 */
package faq

import presentation.adapter.ItemListAdapter
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.peldavik.forum.R
import app.binding.AdapterItemLoadMoreBinding
import app.binding.FaqItemBinding
import id.co.obrolia.domain.model.entity.content.faq.FaqData
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType

class FaqAdapter(private val context: Activity) :
    ItemListAdapter<FaqData, FaqAdapter.FaqViewHolder>() {

    /**
     * The click listener captures this bind's isExpanded and position, so a new listener replaces
     * it on every rebind, and each tap toggles from the state the row was last drawn with.
     */
    private fun bindFaqItem(
        binding: FaqItemBinding,
        data: FaqData,
        isExpanded: Boolean,
        position: Int
    ) {

        binding.textQuestion.text = data.question

        if (isExpanded) showWebContent(binding, data) else hideWebContent(binding)

        binding.cardQuestion.setOnClickListener {
            if (isExpanded) collapseItem(position) else expandItem(position)
        }

    }

    /**
     * Flips the expand arrow by 180 degrees, then loads the answer page. The assets base URL lets
     * the relative font URL in buildHtml resolve to a file under android_asset.
     */
    private fun showWebContent(binding: FaqItemBinding, data: FaqData) {
        binding.buttonExpand.rotation = 180f
        binding.webAnswer.apply {
            fadeIn()
            webChromeClient = WebChromeClient()
            // A transparent background lets the card show behind the page, and WRAP_CONTENT lets
            // the view's height follow the loaded content.
            setBackgroundColor(Color.TRANSPARENT)
            setLayerType(View.LAYER_TYPE_NONE, null)
            clearCache(true)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            invalidate()
            loadDataWithBaseURL(
                "file:///android_asset/",
                buildHtml(data.answer),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    /**
     * Undoes showWebContent by hiding the WebView and returning the arrow to 0 degrees.
     */
    private fun hideWebContent(binding: FaqItemBinding) {
        binding.webAnswer.apply {
            hide()
        }
        binding.buttonExpand.rotation = 0f
    }

    /**
     * Only the stored flag changes here; the view updates when notifyItemChanged makes
     * onBindViewHolder rebind this position.
     */
    private fun collapseItem(position: Int) {
        getContentItem(position).expanded = false
        notifyItemChanged(position)
    }

    private fun expandItem(position: Int) {
        getContentItem(position).expanded = true
        notifyItemChanged(position)
    }

    private fun buildHtml(
        data: String
    ): String {

        // Renames colour properties to unknown names so the browser ignores them. For example,
        // style="color:#000" becomes style="color-x:#000", which leaves the page's own text colour
        // in effect.
        var fixDecimal = data.replace("background-color", "background-color-x")
        fixDecimal = fixDecimal.replace("color", "color-x")

        // Wraps the answer in a full page whose stylesheet sets the font from
        // montserrat_regular.ttf, white text at 0.86 alpha, full-width images and 250px iframes,
        // and bordered table cells.
        return "<html><head>" +
            "<style type=\"text/css\">" +

            //add custom Font
            "@font-face { " +
            "font-family: \"regular\"; " +
            "src: url(\"montserrat_regular.ttf\");" +
            "}" +

            "body { " +
            "font-family: \"regular\" !important; " +
            "color: rgba(255, 255, 255, 0.86) !important; " +
            "text-align: left !important; " +
            "font-size: 16px !important; " +
            "line-height: 1.6 !important; " +
            "}" +

            "img { " +
            "width: 100%; height: auto; " +
            "} " +

            "table { " +
            "border: 1px solid #b4b4c0 !important; " +
            "} " +
            "th, td { " +
            "border: 1px solid #b4b4c0 !important; " +
            "} " +

            "iframe { " +
            "width: 100% !important; height: 250px !important; " +
            "}" +

            "</style>" +
            "</head>" +
            "<body>" +
            fixDecimal +
            "</body>" +
            "</html>"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(createViewBinding(viewType, parent))
    }

    /**
     * Every view type except LOADING gets the FAQ item layout, and the holder keeps either one as
     * a plain ViewBinding.
     */
    fun createViewBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        return if (viewType == RecyclerViewItemType.LOADING.type) {
            AdapterItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            FaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // The base adapter binds first. Because the binding type is checked here, loading rows get
        // nothing further.
        super.onBindViewHolder(holder, position)
        when (val binding = holder.binding) {
            is FaqItemBinding -> {

                // The content item carries both the FaqData and the expanded flag that expandItem
                // and collapseItem change.
                val data = getContentItem(position).item
                val isExpanded = getContentItem(position).expanded

                bindFaqItem(binding, data, isExpanded, position)
            }
        }
    }

    /**
     * Top and bottom spacing uses _6sdp except the last item's bottom, which uses _16sdp, and
     * every side uses _16sdp. Each getter reads the resource again on every access.
     */
    override val middleBottomMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._6sdp)
    }

    override val firstBottomMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._6sdp)
    }

    override val lastBottomMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._16sdp)
    }

    override val middleRightMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._16sdp)
    }

    override val firstRightMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._16sdp)
    }

    override val lastRightMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._16sdp)
    }

    override val middleLeftMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._16sdp)
    }

    override val firstLeftMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._16sdp)
    }

    override val lastLeftMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._16sdp)
    }

    override val middleTopMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._6sdp)
    }

    override val firstTopMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._6sdp)
    }

    override val lastTopMargin: Int get() {
        return context.resources.getDimensionPixelSize(R.dimen._6sdp)
    }

    /**
     * The binding is typed as ViewBinding so one holder class serves both layouts.
     */
    inner class FaqViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

}
