/*
 * Shows a horizontal list of limited-offer items beside a countdown button, and the button's title
 * and timer depend on where currentTime falls between startTime and endTime. A caller sets
 * startTime, endTime, items and limitItem, then calls refresh(). refresh() updates the timer
 * section, builds the adapter once and then fills it. A SectionCountDownTimer writes the remaining
 * time into the button every second. The timer is restarted when the view is attached and
 * cancelled when it is detached, and child views are looked up through an id-keyed cache.
 */
package id.co.obrolia.presentation.utils.view.flash_sale_slider

import adapter.FlashSaleAdapter
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import id.co.obrolia.R
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.R.id as ViewIds
import timber.log.Timber
import app.common.toast.DurationUtils

class FlashSaleSliderView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    // Kept so that startTimer and stopTimer can cancel the running timer before it is replaced or
    // dropped.
    var timer: CountDownTimer? = null
    // A clock snapshot taken in init and in updateTimerSection; isComingSoon, isEnded and
    // isOngoing compare against this value, not the live clock.
    var currentTime: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var onItemSelectListener: ((LimitedOfferData, Int) -> Unit)? =
        null
    var onViewAllClickAction: (() -> Unit)? = null
    var items: List<LimitedOfferData>? = null
    // Set to -1 in init, which means no cap; any other value cuts a longer list to that many items
    // plus a view-all entry.
    var limitItem: Int = 0
    var adapter: FlashSaleAdapter? = null

    private val viewCache = mutableMapOf<Int, View>()

    init {
        inflateLayout(context)
        currentTime = System.currentTimeMillis()
        limitItem = -1
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun setupAdapter() {
        // The adapter is built only once, so the coming-soon flag passed to it reflects the state
        // at the first setup only.
        if (adapter == null) {
            val flashSaleAdapter = FlashSaleAdapter(context)
            flashSaleAdapter.setComingSoon(isComingSoon())
            // These lambdas read the listener fields when a click happens, so listeners assigned
            // after setup still fire.
            flashSaleAdapter.setOnItemSelectAction { data, position ->
                if (onItemSelectListener != null) {
                    onItemSelectListener?.invoke(data, position)
                } else {
                    Timber.d("onSelectAction is not initiated yet")
                }
            }
            flashSaleAdapter.setOnViewAllClickAction {
                if (onViewAllClickAction != null) {
                    onViewAllClickAction?.invoke()
                } else {
                    Timber.d("onViewAllClickAction is not initiated yet")
                }
            }
            findCachedView<RecyclerView>(ViewIds.listFlashSale)!!.apply {
                layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(context, false)
                adapter = flashSaleAdapter
            }
            // Inside the apply block above, adapter refers to the RecyclerView's property; this
            // line sets the view's own field, which updateItemList checks.
            adapter = flashSaleAdapter
        }
    }

    fun updateTimerSection() {
        currentTime = System.currentTimeMillis()
        // Once the sale has ended, no branch matches, so the title and any running timer stay
        // unchanged.
        when {
            isOngoing() -> {
                val title = ContentHelper.getTranslation("store_label_flash_sale_limited_sale_ends_in")
                setTitleTimerSection(title)
                // The duration is measured from currentTime, which is read again on each update. A
                // restart on reattach therefore starts from the remaining length.
                startTimer(endTime - currentTime)
            }
            isComingSoon() -> {
                val title = ContentHelper.getTranslation("store_label_flash_sale_limited_sale_coming_soon")
                setTitleTimerSection(title)
                // Example: with startTime at 10:00:00 and the clock at 09:58:00, the countdown
                // runs for 120000 ms.
                startTimer(startTime - currentTime)
            }
        }
    }

    fun refresh() {
        updateTimerSection()
        setupAdapter()
        updateItemList()
    }

    fun updateItemList() {
        // Does nothing before setupAdapter has run or while items is null or empty, so the shimmer
        // loader stays visible in those cases.
        if (adapter != null) {
            if (!items.isNullOrEmpty()) {
                adapter?.clearItems()
                findCachedView<ShimmerFrameLayout>(ViewIds.loaderFlashSaleSliderItems).hide()
                when {
                    (limitItem != -1 && !items.isNullOrEmpty() && items?.size!! > limitItem) -> {
                        adapter?.setItems(items!!.subList(0, limitItem))
                        adapter?.addViewAllItem()
                    }
                    !items.isNullOrEmpty() -> adapter?.setItems(items!!)
                }
                // The list fades in only when the adapter actually holds entries.
                if (adapter?.isEmpty == false) {
                    findCachedView<RecyclerView>(ViewIds.listFlashSale).fadeIn()
                }
            }
        }
    }

    fun startTimer(duration: Long) {
        // Cancelling first means two timers never write the same label.
        timer?.cancel()
        timer = SectionCountDownTimer(duration, this)
        timer?.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer was cancelled on detach, so the section is recomputed from the current clock
        // here.
        updateTimerSection()
    }

    override fun onDetachedFromWindow() {
        // Cancelling before super stops ticks from updating a view that has left the window.
        stopTimer()
        super.onDetachedFromWindow()
    }

    // Looks up a child view by id and caches it once found
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(id: Int): T? {
        // Only non-null results are cached, so a missing id is searched again on each call; the
        // cast is unchecked, so a wrong type fails only where the view is used.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T?
    }

    fun inflateLayout(context: Context) {
        View.inflate(context, R.layout.component_flash_sale_slider, this)
    }

    fun isComingSoon(): Boolean {
        return (currentTime < startTime)
    }

    fun isEnded(): Boolean {
        return currentTime > endTime
    }

    fun isOngoing(): Boolean {
        return startTime <= currentTime && currentTime <= endTime
    }

    fun getTimerSectionWidth(): Int {
        // 30% of the screen width; for example, 1080 px gives 324 px.
        return (0.3 * resources.displayMetrics.widthPixels).toInt()
    }

    fun setTitleTimerSection(text: String) {
        findCachedView<MaterialButton>(ViewIds.textFlashSaleSliderTime)!!.text = text
    }

    fun setOnItemSelectedListener(onItemSelectedAction: ((LimitedOfferData, Int) -> Unit)?) {
        this.onItemSelectListener = onItemSelectedAction
    }

    fun setOnViewAllClickListener(onViewAllClickAction: (() -> Unit)?) {
        this.onViewAllClickAction = onViewAllClickAction
    }

    // Ticks every 1000 ms and writes the formatted remaining time into the title button.
    private class SectionCountDownTimer(
        millisInFuture: Long,
        private val view: FlashSaleSliderView
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            view.findCachedView<MaterialButton>(ViewIds.textFlashSaleSliderTime)!!.text =
                DurationUtils.formatDuration(millisUntilFinished)
        }

        override fun onFinish() {
            // currentTime is the snapshot from the last update, so at the end of the coming-soon
            // countdown this still holds; updateTimerSection rereads the clock and switches to the
            // countdown toward endTime.
            if (view.isComingSoon()) {
                view.updateTimerSection()
                return
            }
            view.findCachedView<MaterialButton>(ViewIds.textFlashSaleSliderTime)?.text =
                view.context.getText(R.string.store_label_flash_sale_end_timer)
        }
    }
}
