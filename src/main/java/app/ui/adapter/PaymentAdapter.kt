/*
 * Shows a list of payment methods in a RecyclerView, binding each content entry to a
 * PurchasePaymentMethodBinding row. onBindViewHolder hands each ContentItem to bindItem, which
 * loads the logo, picks the buy, top-up or sign-in button from the method type, login state and
 * balance, then picks one price layout from the cashback type or discount. Selection state lives
 * on the shared entries (selected, enabled), which the click handlers change before asking for a
 * redraw of only the positions they touched. User actions leave the adapter as EventBus posts or
 * through the two optional callback properties. Setting balance rebinds every row.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.PurchasePaymentMethodBinding
import purchase.PaymentMethodSelectEvent
import domain.event.PaymentMethodBuyEvent
import domain.event.ToggleOptions
import id.co.obrolia.R
import id.co.obrolia.constants.CashbackType
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ImageHelperCropType
import org.greenrobot.eventbus.EventBus
import presentation.adapter.ItemListAdapter
import presentation.adapter.ListItem
import timber.log.Timber

/**
 * The constructor flags decide which buttons a row shows, and itemId, bid and overridePhoneNumber
 * are copied into each row's extra-bonus component while it is bound.
 */
class PaymentAdapter(
    private val context: Context,
    private val loggedIn: Boolean = false,
    private val showSignIn: Boolean = false,
    private val itemId: String? = null,
    private val bid: String? = null,
    private var overridePhoneNumber: String? = null
) : ItemListAdapter<PaymentData, PaymentAdapter.PaymentViewHolder>() {

    /**
     * Holds the binding as a plain ViewBinding; onBindViewHolder casts it back to
     * PurchasePaymentMethodBinding, which holds because createBinding inflates only that type.
     */
    inner class PaymentViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    var balance = 0.0
        set(value) {
            field = value
            // Every row is rebound because DG_DIAMOND rows compare this value against their price:
            // with balance 50.0 and an effective price of 75, top-up shows, and setting 100.0
            // switches that row to buy.
            notifyDataSetChanged()
        }

    /**
     * Receives the item id and payment channel name from a row's extra-bonus component; while it
     * is null the click only writes a debug log.
     */
    var seeOtherBonusListener: ((String, String) -> Unit)? = null
    /**
     * Forwards item id, payment name, phone number and check id from the component; while it is
     * null the event is dropped without a log.
     */
    var otpFetchListener: ((String, String, String, String) -> Unit)? = null

    /**
     * Does nothing when the entry is already selected or is not a ContentItem, so repeated clicks
     * cause no extra redraw; a null selected counts as unselected.
     */
    private fun markItemSelected(position: Int) {
        val item = entries[position]
        if (item is ListItem.ContentItem && item.selected != true) {
            item.selected = true
            notifyItemChanged(position)
        }
    }

    /**
     * Casts without a type check, so callers must pass a content position; the enabled flag it
     * sets is what bindItem feeds into setExtraBonusVisible.
     */
    private fun markItemChecked(position: Int) {
        val item = entries[position] as ListItem.ContentItem
        if (item.enabled != true) {
            item.enabled = true
            notifyItemChanged(position)
        }
    }

    /**
     * Uses only the first selected entry it finds, so the code expects at most one selected entry
     * at a time. For example, with position 2 selected and a click on 5, entry 2 loses both
     * selected and enabled and is redrawn, and the caller then marks 5.
     */
    private fun clearOtherSelections(position: Int) {
        val index = entries.indexOfFirst {
            it is ListItem.ContentItem && it.selected == true
        }
        if (index >= 0 && index != position) {
            val item = entries[index] as ListItem.ContentItem
            item.selected = false
            item.enabled = false
            notifyItemChanged(index)
        }
    }

    /**
     * Each hide helper hides only the views its cashback branch leaves unbound, so a recycled row
     * does not keep views from an earlier binding.
     */
    private fun hideBonusIcon(binding: PurchasePaymentMethodBinding) {
        binding.apply {
            bonusLorviZoLayout.visibility = View.GONE
        }
    }

    private fun hideDiscountViews(binding: PurchasePaymentMethodBinding) {
        binding.apply {
            textDiscount.visibility = View.GONE
            textAmount.visibility = View.GONE
        }
    }

    private fun hideExtraItemView(binding: PurchasePaymentMethodBinding) {
        binding.apply {
            textPaymentMethodExtraItem.visibility = View.GONE
        }
    }

    /**
     * The value is formatted from getLorviZo, or from 0.0 when cashBackData is null, into the
     * translated template; the total comes from priceDiscount.
     */
    private fun bindDgPointView(binding: PurchasePaymentMethodBinding, data: PaymentData) {
        binding.apply {
            bonusLorviZoLayout.visibility = View.VISIBLE
            cashbackDgpValue.text = String.format(
                ContentHelper.getTranslation("profile_label_value_dgp"),
                CurrencyFormatter.formatDecimal(data.cashBackData?.getLorviZo() ?: 0.0)
            )
            textTotalAmount.text = CurrencyFormatter.formatPriceLong(data.priceDiscount.toLong())
        }
    }

    /**
     * The original price is struck through because bindItem sets STRIKE_THRU_TEXT_FLAG on
     * textAmount. toLong truncates the prices, so a priceDiscount of 8500.9 shows as 8500.
     */
    private fun bindDiscountView(binding: PurchasePaymentMethodBinding, data: PaymentData) {
        binding.apply {
            textDiscount.visibility = View.VISIBLE
            textDiscount.text = String.format(
                ContentHelper.getTranslation("payment_label_discount_text"),
                "${data.discount}"
            )

            textAmount.visibility = View.VISIBLE
            textAmount.text = CurrencyFormatter.formatPriceLong(data.priceOriginal.toLong())

            textTotalAmount.text = CurrencyFormatter.formatPriceLong(data.priceDiscount.toLong())
        }
    }

    /**
     * Also hides textFlag, because this path does not call bindPromoLabel, which would otherwise
     * set it.
     */
    private fun bindDefaultView(binding: PurchasePaymentMethodBinding, data: PaymentData) {
        binding.apply {
            textDiscount.visibility = View.GONE
            textAmount.visibility = View.GONE

            textFlag.visibility = View.GONE
            bonusLorviZoLayout.visibility = View.GONE
            textPaymentMethodExtraItem.visibility = View.GONE

            textTotalAmount.text = CurrencyFormatter.formatPriceLong(data.priceDiscount.toLong())
        }
    }

    /**
     * The prize from cashBackData goes straight into the translated template, and the total again
     * uses the truncated priceDiscount.
     */
    private fun bindExtraItemView(binding: PurchasePaymentMethodBinding, data: PaymentData) {
        binding.apply {
            textPaymentMethodExtraItem.visibility = View.VISIBLE
            textPaymentMethodExtraItem.text = String.format(
                ContentHelper.getTranslation("payment_label_extra_item_text_template"),
                data.cashBackData?.getPrize()
            )

            textTotalAmount.text = CurrencyFormatter.formatPriceLong(data.priceDiscount.toLong())
        }
    }

    /**
     * An item that is not expanded gets the disabled overlay and loses its click handlers. Its
     * other views are not rebound.
     */
    private fun bindItem(
        item: ListItem.ContentItem<PaymentData>,
        position: Int,
        binding: PurchasePaymentMethodBinding
    ) {
        val data = item.item
        // Only expanded items get their views, buttons and listeners rebound; all other views keep
        // whatever the recycled row last showed.
        if (item.expanded) {
            val config = data.config

            // An empty or null logo falls back to the config's image resource, and config may
            // itself be null.
            if (data.logo.isNullOrEmpty()) {
                ImageLoader.loadResourceCropped(
                    context,
                    config?.imageResource,
                    binding.imagePaymentMethod,
                    ImageHelperCropType.FIT_CENTER
                )
            } else {
                ImageLoader.loadUrlCropped(
                    context,
                    data.logo ?: "",
                    binding.imagePaymentMethod,
                    ImageHelperCropType.FIT_CENTER
                )
            }

            binding.apply {
                textPaymentWith.text = data.name
                textAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                disabledView.visibility = View.GONE

                // DG_DIAMOND rows show the user's balance and swap buy for top-up or sign-in;
                // other methods never show the balance or top-up views except as sign-in.
                if (config?.type == PaymentMethod.DG_DIAMOND) {
                    if (loggedIn) {
                        tvDgDiamondBalance.visibility = View.VISIBLE
                        tvDgDiamondBalance.text =
                            if (balance > 0) CurrencyFormatter.formatDecimal(balance) else "0"

                        // The comparison is strict, so a balance equal to the effective price
                        // still shows buy.
                        if (balance < data.getEffectivePrice()) {
                            btnBuy.visibility = View.GONE
                            btnTopUp.visibility = View.VISIBLE
                            btnTopUp.text =
                                ContentHelper.getTranslation("label_dg_diamond_landing_top_up")
                            btnTopUp.setOnClickListener {
                                EventBus.getDefault().post(
                                    ToggleOptions(
                                        firstFlag = true
                                    )
                                )
                            }
                        } else {
                            btnBuy.visibility = View.VISIBLE
                            btnTopUp.visibility = View.GONE
                            // Listeners are cleared because views are recycled, and a listener
                            // left from an earlier binding would still fire.
                            btnTopUp.setOnClickListener(null)
                        }
                    } else {
                        tvDgDiamondBalance.visibility = View.GONE
                        btnBuy.visibility = View.GONE
                        btnTopUp.text = ContentHelper.getTranslation("login_label_sign_in")
                        btnTopUp.visibility = View.VISIBLE
                        // Logged-out users get the same top-up button with a sign-in label,
                        // posting ToggleOptions with secondFlag instead of firstFlag.
                        btnTopUp.setOnClickListener {
                            EventBus.getDefault().post(
                                ToggleOptions(
                                    secondFlag = true
                                )
                            )
                        }
                    }
                } else {
                    tvDgDiamondBalance.visibility = View.GONE
                    btnTopUp.visibility = View.GONE

                    // When showSignIn is false, buy shows whatever the login state is.
                    if (showSignIn) {
                        if (loggedIn) {
                            btnBuy.visibility = View.VISIBLE
                            btnTopUp.setOnClickListener(null)
                        } else {
                            btnTopUp.text = ContentHelper.getTranslation("login_label_sign_in")
                            btnTopUp.visibility = View.VISIBLE
                            // This sign-in button posts the same PaymentMethodBuyEvent as buy,
                            // with the phone number read from the component at click time.
                            btnTopUp.setOnClickListener {
                                EventBus.getDefault().post(
                                    PaymentMethodBuyEvent(
                                        paymentMethod = data,
                                        phoneNumber = componentTopupPaymentExtraData.phoneNumber
                                    )
                                )
                            }
                        }
                    } else {
                        btnBuy.visibility = View.VISIBLE
                        btnTopUp.setOnClickListener(null)
                    }
                }

                val cashBackData = data.cashBackData
                if (cashBackData != null) {
                    // Each cashback type binds its own views, hides the views of the other types
                    // and refreshes the promo label; any other type leaves the price views as they
                    // were last bound.
                    when (cashBackData.getType()) {
                        CashbackType.DISCOUNT -> {
                            bindDiscountView(this, data)
                            hideExtraItemView(this)
                            hideBonusIcon(this)
                            bindPromoLabel(this, data)
                        }
                        CashbackType.LORVIZO -> {
                            bindDgPointView(this, data)
                            hideDiscountViews(this)
                            hideExtraItemView(this)
                            bindPromoLabel(this, data)
                        }
                        CashbackType.DIRECT_PRIZE -> {
                            bindExtraItemView(this, data)
                            hideDiscountViews(this)
                            hideBonusIcon(this)
                            bindPromoLabel(this, data)
                        }
                        else -> Unit
                    }
                } else {
                    // A null discount counts as 0.0, so only a positive discount uses the discount
                    // layout; otherwise every promo view is hidden.
                    if ((data.discount ?: 0.0) > 0.0) {
                        bindDiscountView(this, data)
                        hideExtraItemView(this)
                        hideBonusIcon(this)
                        bindPromoLabel(this, data)
                    } else {
                        bindDefaultView(this, data)
                    }
                }

                if (data.hasExtraBonus) {
                    // The component is set up again on every bind, including all three listeners,
                    // so it always refers to this row's position and data.
                    componentTopupPaymentExtraData.apply {
                        visibility = View.VISIBLE
                        this.position = position
                        this.payment = data
                        this.itemId = this@PaymentAdapter.itemId
                        this.bid = this@PaymentAdapter.bid
                        this.overridePhoneNumber = this@PaymentAdapter.overridePhoneNumber
                        initView()
                        // Clearing, selecting and checking together make the rebind show both
                        // buyOptionLayout and the extra bonus for this row only.
                        onViewExtraBonusClickListener = { pos, _ ->
                            clearOtherSelections(pos)
                            markItemSelected(pos)
                            markItemChecked(pos)
                        }
                        onSeeOtherBonusClickListener = { itemId, paymentChannelName ->
                            seeOtherBonusListener?.let { listener ->
                                listener.invoke(itemId, paymentChannelName)
                            } ?: run {
                                Timber.d("PaymentV2Adapter: onSeeOtherBonusClickListener must be initiated")
                            }
                        }
                        onOTPFetchSuccessListener = { itemId, paymentName, phoneNumber, checkId ->
                            otpFetchListener?.invoke(itemId, paymentName, phoneNumber, checkId)
                        }
                        // A null enabled counts as false, which keeps the extra bonus hidden until
                        // markItemChecked sets it.
                        setExtraBonusVisible(item.enabled ?: false)
                    }
                } else {
                    componentTopupPaymentExtraData.visibility = View.GONE
                }

                // Only the selected row shows its buy options, and clearOtherSelections keeps that
                // to a single row.
                buyOptionLayout.visibility = if (item.selected == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Item and position are read back from the view tags in the click handlers
                root.setTag(R.string.item_1, data)
                root.setTag(R.string.item_2, position)
                // A row click selects the row and posts a PaymentMethodSelectEvent but does not
                // set enabled, so the extra bonus stays as it was.
                root.setOnClickListener {
                    val pos = it.getTag(R.string.item_2) as Int
                    clearOtherSelections(pos)
                    val itemPos = it.getTag(R.string.item_2) as Int
                    markItemSelected(itemPos)
                    EventBus.getDefault().post(
                        PaymentMethodSelectEvent(
                            it.getTag(R.string.item_1) as PaymentData
                        )
                    )
                }

                btnBuy.setTag(R.string.item_1, data)
                btnBuy.setTag(R.string.item_2, position)
                // The phone number is read from the component when the button is clicked, not when
                // the row is bound, so later edits in the component are included.
                btnBuy.setOnClickListener {
                    EventBus.getDefault().post(
                        PaymentMethodBuyEvent(
                            paymentMethod = it.getTag(R.string.item_1) as PaymentData,
                            phoneNumber = componentTopupPaymentExtraData.phoneNumber
                        )
                    )
                }
            }
        } else {
            // The disabled overlay is shown and both click listeners are removed so a recycled
            // view cannot act on data from an earlier binding.
            binding.disabledView.visibility = View.VISIBLE
            binding.root.setOnClickListener(null)
            binding.btnBuy.setOnClickListener(null)
        }
    }

    private fun bindPromoLabel(binding: PurchasePaymentMethodBinding, data: PaymentData) {
        // The label is set or hidden on every call, because the same textFlag view is reused
        // across rows.
        if (data.hasBonus()) {
            binding.textFlag.visibility = View.VISIBLE
            binding.textFlag.text = ContentHelper.getTranslation("purchase_label_promo")
        } else {
            binding.textFlag.visibility = View.GONE
        }
    }

    /**
     * The position argument is not used; onCreateViewHolder passes the viewType here, and every
     * row inflates the same layout.
     */
    fun createBinding(position: Int, parent: ViewGroup): ViewBinding {
        return PurchasePaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * All four margins read the same _6sdp dimension, and they look it up again on each access.
     */
    override val middleBottomMargin: Int get() = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    override val firstBottomMargin: Int get() = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    override val middleTopMargin: Int get() = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    override val lastTopMargin: Int get() = context.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder(createBinding(viewType, parent))
    }

    /**
     * Entries that are not ContentItem are left unbound, so their rows keep whatever they last
     * showed.
     */
    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val listItem = entries[position]
        if (listItem is ListItem.ContentItem) {
            bindItem(listItem, position, holder.binding as PurchasePaymentMethodBinding)
        }
    }
}
