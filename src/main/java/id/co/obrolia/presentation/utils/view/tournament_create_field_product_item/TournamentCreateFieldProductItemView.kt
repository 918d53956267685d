package id.co.obrolia.presentation.utils.view.tournament_create_field_product_item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import app.binding.ComponentTournamentCreateProductFieldBinding
import app.tournament.create.PaymentMethodAdapter
import app.tournament.create.ProductAdapter
import app.tournament.create.ProductItemAdapter
import app.tournament.create.TournamentCreatePresenterImpl
import app.tournament.create.TournamentCreateView
import com.google.android.material.chip.Chip
import id.co.obrolia.AppApplication
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import listing.ListItem
import javax.inject.Inject

/**
 * One product field of the tournament create form (TournamentProductAdapter's rows): a product, one
 * of its items and the payment methods for it, each picked from a spinner the presenter fills.
 * The field's view id (the row sets its 1-based order) names the product it saves.
 */
class TournamentCreateFieldProductItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), TournamentCreateView {

    @Inject
    lateinit var presenter: TournamentCreatePresenterImpl

    private val binding = ComponentTournamentCreateProductFieldBinding.inflate(LayoutInflater.from(context), this, true)
    private val productAdapter = ProductAdapter()
    private val productItemAdapter = ProductItemAdapter()
    private val paymentAdapter = PaymentMethodAdapter()

    private var product: ProductData? = null
    private var item: ProductItemData? = null
    private var payments: List<PaymentData> = emptyList()

    private var onIdSelected: ((String) -> Unit)? = null
    private var onProductSelected: ((ProductData?) -> Unit)? = null
    private var onItemSelected: ((ProductItemData?) -> Unit)? = null
    private var onPaymentsSelected: ((List<PaymentData>) -> Unit)? = null
    private var onChange: ((String) -> Unit)? = null

    val buttonDelete: View? get() = binding.buttonDeleteButton
    val buttonSave: View? get() = binding.buttonSave

    init {
        AppApplication.getAppComponent().inject(this)
        binding.spinnerProduct.adapter = productAdapter
        binding.spinnerProductItem.adapter = productItemAdapter
        binding.spinnerPayment.adapter = paymentAdapter
        paymentAdapter.setOnSelectPaymentMethodListener {
            payments = paymentAdapter.getSelectedPayments()
            showPaymentChips()
            onPaymentsSelected?.invoke(payments)
            notifyChange()
        }
    }

    fun setOrder(order: Int) {
        binding.textOrder.text = order.toString()
    }

    fun setProduct(product: ProductData?) {
        this.product = product
    }

    fun setItem(item: ProductItemData?) {
        this.item = item
    }

    fun setPayments(payments: List<PaymentData>) {
        this.payments = payments
    }

    /** Asks the presenter for the products; items and payments follow the picks. */
    fun loadData() {
        presenter.setView(this)
        presenter.fetchProducts()
    }

    override fun setProducts(products: List<ProductData>) {
        productAdapter.setItems(products)
        val selected = products.indexOfFirst { it.id == product?.id }
        if (selected != -1) binding.spinnerProduct.setSelection(selected)
        binding.spinnerProduct.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val picked = productAdapter.getItem(position)
                if (picked.id != product?.id) {
                    product = picked
                    item = null
                    payments = emptyList()
                    showPaymentChips()
                    onPaymentsSelected?.invoke(payments)
                    onProductSelected?.invoke(picked)
                    notifyChange()
                }
                presenter.fetchProductDetail(picked.slug)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun setProductItems(productItems: List<ProductItemData>) {
        productItemAdapter.setItems(productItems)
        val selected = productItems.indexOfFirst { it.id == item?.id }
        if (selected != -1) binding.spinnerProductItem.setSelection(selected)
        binding.spinnerProductItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val picked = productItemAdapter.getItem(position)
                if (picked.id != item?.id) {
                    item = picked
                    onItemSelected?.invoke(picked)
                    notifyChange()
                }
                product?.let { presenter.fetchPayments(picked.id, it.productType) }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun setPaymentMethods(payments: List<PaymentData>) {
        paymentAdapter.setItems(ListItem.wrap(payments))
        paymentAdapter.setSelectedPayments(this.payments)
        showPaymentChips()
    }

    private fun showPaymentChips() {
        binding.chipGroupPayment.removeAllViews()
        payments.forEach { payment ->
            binding.chipGroupPayment.addView(Chip(context).apply {
                text = payment.name
                isCloseIconVisible = true
                setOnCloseIconClickListener { paymentAdapter.deselectPayment(payment) }
            })
        }
    }

    private fun notifyChange() {
        onIdSelected?.invoke(id.toString())
        onChange?.invoke(id.toString())
    }

    fun setOnIdSelectedListener(listener: (String) -> Unit) {
        onIdSelected = listener
    }

    fun setOnProductSelectedListener(listener: (ProductData?) -> Unit) {
        onProductSelected = listener
    }

    fun setOnItemSelectedListener(listener: (ProductItemData?) -> Unit) {
        onItemSelected = listener
    }

    fun setOnPaymentsSelectedListener(listener: (List<PaymentData>) -> Unit) {
        onPaymentsSelected = listener
    }

    fun setOnChangeListener(listener: (String) -> Unit) {
        onChange = listener
    }

    /** Runs at once: the row registers it from its delete button's click. */
    fun setOnDeleteListener(listener: () -> Unit) {
        listener()
    }

    /** Runs at once with the field's values: the row registers it from its save button's click. */
    fun setOnSaveListener(listener: (String, ProductData?, ProductItemData?, List<PaymentData>) -> Unit) {
        listener(id.toString(), product, item, payments)
    }
}
