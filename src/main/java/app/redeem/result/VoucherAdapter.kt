/*
 * Shows redeemable vouchers as a selectable list in which only the selected row opens its input
 * area for game id, zone id, server and username, as the product's flags require. A tap on the
 * check-server button hands the row position, product slug and typed game id to a listener.
 * updateServers later stores the returned servers and game id on that row's product and rebinds
 * it. The redeem button validates the inputs, gathers server, zone, username and server name into
 * fields shared by all rows, and posts a RedeemVoucherEvent on the default EventBus. Selection is
 * a flag on each content item, and every change to it is followed by notifyItemChanged so rows
 * rebind from it.
 */
package app.redeem.result

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import presentation.adapter.ItemListAdapter
import app.binding.AdapterItemLoadMoreBinding
import app.binding.RedeemVoucherItemBinding
import id.co.obrolia.R
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.game.server.ServerData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData
import id.co.obrolia.domain.model.entity.server_list.ServerListData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType
import listing.ListItem
import redeemvoucher2.RedeemVoucherEvent
import app.store.adapter.ServerAdapter
import app.common.toast.ToastHelper

class VoucherAdapter(private val activity: Activity) :
    ItemListAdapter<VoucherData, VoucherAdapter.VoucherViewHolder>() {

    /**
     * Spinner adapter of the row bound most recently. It is replaced each time a row that needs a
     * server is bound.
     */
    private var serverSpinnerAdapter: ServerAdapter? = null
    /**
     * These values are shared by all rows. Each redeem click clears them and then sets only the
     * values its product uses.
     * zoneId ends up holding the game username, and serverZone holds the zone id or checked server
     * name.
     */
    private var serverId: String? = null
    private var zoneId: String? = null
    private var serverZone: String? = null
    private var serverName: String? = null

    /**
     * Set by the host. While it is unset, the check-server button does nothing.
     */
    private var gameIdCheckClick: ((position: Int, slug: String, gameId: String) -> Unit)? = null

    fun setGameIdCheckClick(listener: (Int, String, String) -> Unit) {
        gameIdCheckClick = listener
    }

    /**
     * Writes the servers and game id into the product itself. When the row rebinds,
     * bindInputFields fills the spinner and the game id field from them.
     */
    fun updateServers(position: Int, servers: List<ServerData>, gameId: String?) {
        val data = getContentItem(position).item
        data.product.serverOptionList = servers
        data.product.gameId = gameId
        notifyItemChanged(position)
    }


    /**
     * Loading rows get the load-more layout, and every other view type gets a voucher row.
     */
    fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        return if (viewType == RecyclerViewItemType.LOADING.type) {
            AdapterItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            RedeemVoucherItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }
    }

    /**
     * Only voucher rows are bound here. Loading rows get only the base class binding.
     */
    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (holder.binding) {
            is RedeemVoucherItemBinding -> {
                val item = getContentItem(position).item
                val isSelected = getContentItem(position).selected

                bindItem(holder.binding, item, isSelected, position)
            }

        }
    }

    private fun hideSelector(binding: RedeemVoucherItemBinding) {

        binding.constraintLayout2.hide()
    }

    /**
     * Sets the logo and names for every row, then opens the input area only for the selected row
     * and hides it for the others.
     */
    private fun bindItem(
        binding: RedeemVoucherItemBinding,
        item: VoucherData,
        selected: Boolean,
        position: Int
    ) {
        ImageLoader.loadUrl(
            activity, item.product.logoImage, binding.imageVoucherLogo
        )
        binding.textVoucherName.text = item.product.name
        binding.textVoucherItem.text = item.product.item.name
        if (selected) {
            bindInputFields(binding, item, position)
        } else {
            hideSelector(binding)
        }
        // The captured selected value is the one from bind time. Each selection change calls
        // notifyItemChanged, so the row rebinds and the new listener sees the current value.
        binding.constraintLayout1.setOnClickListener {
            handleItemClick(selected, this, position, it)
        }
    }

    /**
     * Tapping the open row closes it, and tapping another row first closes the previously selected
     * one. For example, with row 2 open, tapping row 5 clears and rebinds row 2, then selects and
     * rebinds row 5.
     */
    private fun handleItemClick(
        selected: Boolean,
        adapter: VoucherAdapter, position: Int, it: View
    ) {
        if (selected) {
            adapter.deselectItem(position)
        } else {
            adapter.deselectPreviousItem()
            adapter.selectItem(position)
        }
    }

    private fun bindInputFields(
        binding: RedeemVoucherItemBinding,
        item: VoucherData,
        position: Int
    ) {
        when {
            // Vouchers, the gameqoo product code and DG_DIAMOND take no player data, so only the
            // redeem button shows. onRedeemClick skips the game id check for the same three cases.
            item.product.isVoucher || item.product.codeProductDTU == "gameqoo" || item.product.productType == ProductType.DG_DIAMOND -> {
                binding.apply {
                    // Sembunyikan semua input
                    textView1.visibility = View.GONE
                    inputLayout2.visibility = View.GONE
                    inputLayoutGameIdNumber.visibility = View.GONE
                    inputLayoutGameIdAlphanumeric.visibility = View.GONE
                    constraintLayoutGameServer.visibility = View.GONE
                    buttonRedeem.visibility = View.VISIBLE
                    inputGameUsername.visibility = View.GONE
                    // Tampilkan constraintLayout2
                    constraintLayout2.visibility = View.VISIBLE
                }
            }

            else -> {
                binding.apply {
                    // Tampilkan constraintLayout2
                    constraintLayout2.visibility = View.VISIBLE
                    textView1.visibility = View.VISIBLE

                    // Konfigurasi ZoneId
                    inputLayout2.setVisibility(if (item.product.isZoneId) View.VISIBLE else View.GONE)

                    // Konfigurasi GameId (gunakan salah satu input)
                    if (item.product.isAlphanumeric) {
                        inputLayoutGameIdAlphanumeric.visibility = View.VISIBLE
                        inputLayoutGameIdNumber.visibility = View.GONE
                        // The game id comes from the product, which updateServers fills after a
                        // check, so the typed id survives the rebind.
                        fieldGameIdAlphanumeric.setText(item.product.gameId)
                    } else {
                        inputLayoutGameIdNumber.visibility = View.VISIBLE
                        inputLayoutGameIdAlphanumeric.visibility = View.GONE
                        fieldGameIdNumber.setText(item.product.gameId)
                    }

                    // Konfigurasi Server
                    if (item.product.isRequiredServerId) {
                        // if server need to check, show button Check Server
                        if (item.product.isNeedCheckServer) {
                            btnCheckGameId.fadeIn()
                            // Reads the game id from whichever field this product uses at the
                            // moment of the tap, not at bind time.
                            btnCheckGameId.setOnClickListener {
                                gameIdCheckClick?.invoke(
                                    position, item.product.slug,
                                    if (item.product.isAlphanumeric) binding.fieldGameIdAlphanumeric.text.toString() else binding.fieldGameIdNumber.text.toString()
                                )

                            }
                        } else {
                            btnCheckGameId.hide()
                        }

                        val servers = item.product.serverOptionList
                        constraintLayoutGameServer.visibility = View.VISIBLE
                        // A new ServerAdapter is built on every bind. With no servers yet it holds
                        // only a header placeholder, and onRedeemClick treats that placeholder as
                        // no server chosen.
                        val serverAdapter = ServerAdapter()
                        spinnerGameServer.adapter = serverAdapter
                        serverAdapter.setServers(
                            if (item.product.serverOptionList.isEmpty()) mutableListOf(
                                ListItem.ServerHeaderItem()
                            ) else ListItem.wrap(servers)
                        )
                        serverSpinnerAdapter = serverAdapter


                    } else {
                        constraintLayoutGameServer.hide()
                    }

                    // Konfigurasi Username
                    if (item.product.isRequiredUsername) {
                        inputGameUsername.fadeIn()
                        fieldGameUsername.setMaxLength(item.product.maxLengthUsername)
                    } else {
                        inputGameUsername.hide()
                    }
                }
            }

        }

        // Konfigurasi tombol Redeem
        val itemTag = item
        binding.buttonRedeem.apply {
            // Keeps the row's voucher on the button under the R.string.item_1 key. onRedeemClick
            // reads it back as the voucher for the event.
            setTag(R.string.item_1, itemTag)
            setOnClickListener {
                onRedeemClick(
                    itemTag,
                    binding,
                    this,
                    this@VoucherAdapter,
                    it
                )
            }
        }
    }

    /**
     * Checks run in order and stop at the first missing value, showing a toast: game id first,
     * then zone id, then server.
     */
    private fun onRedeemClick(
        itemTag: VoucherData,
        binding: RedeemVoucherItemBinding,
        buttonRedeem: Button,
        adapter: VoucherAdapter,
        it: View
    ) {
        val isVoucher = itemTag.product.isVoucher
        val productType = itemTag.product.productType

        // A game id is required unless the product is a voucher, DG_DIAMOND or gameqoo, the same
        // cases that hide the inputs.
        if (!isVoucher && productType != ProductType.DG_DIAMOND && itemTag.product.codeProductDTU != "gameqoo") {
            val fieldText = if (itemTag.product.isAlphanumeric) {
                binding.fieldGameIdAlphanumeric.text
            } else {
                binding.fieldGameIdNumber.text
            }

            if (fieldText.isNullOrEmpty()) {
                ToastHelper.showToast(
                    buttonRedeem.context,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("redeem_voucher_code_game_id_empty"),
                    1
                )
                return
            }
        }

        // A zone id is required when isZoneId is set, unless the product is a voucher or
        // DG_DIAMOND. The gameqoo code is not excluded in this check.
        if (!isVoucher && productType != ProductType.DG_DIAMOND && itemTag.product.isZoneId) {
            val textZone = binding.fieldZoneId.text
            if (textZone.isNullOrEmpty()) {
                ToastHelper.showToast(
                    buttonRedeem.context,
                    ToastType.WARNING,
                    ContentHelper.getTranslation("redeem_voucher_code_zone_id_empty"),
                    1
                )
                return
            }
        }

        // The header placeholder is still selected when the server list was empty or nothing else
        // was picked.
        if (itemTag.product.isRequiredServerId && binding.spinnerGameServer.selectedItem is ListItem.ServerHeaderItem<*>) {
            ToastHelper.showToast(
                buttonRedeem.context,
                ToastType.WARNING,
                ContentHelper.getTranslation("redeem_voucher_code_serverId_empty"),
                0
            )
            return
        }

        // serverId is not cleared here because both branches below assign it. It becomes null when
        // the selection is not a ServerItem holding the expected type.
        adapter.zoneId = null
        adapter.serverZone = null
        adapter.serverName = null

        // Checked servers come as ServerListData, plain server options as ServerData
        if (itemTag.product.isRequiredServerId && itemTag.product.isNeedCheckServer) {
            // Each of the three reads yields null when the selection is not a ServerItem holding
            // ServerListData.
            adapter.serverId =
                binding.spinnerGameServer.selectedItem.let { (it as? ListItem.ServerItem<*>)?.item }
                    .run { (this as? ServerListData)?.id }
            adapter.zoneId =
                binding.spinnerGameServer.selectedItem.let { (it as? ListItem.ServerItem<*>)?.item }
                    .run { (this as? ServerListData)?.gameUsername }
            adapter.serverZone =
                binding.spinnerGameServer.selectedItem.let { (it as? ListItem.ServerItem<*>)?.item }
                    .run { (this as? ServerListData)?.serverName }


        } else {
            adapter.serverId =
                binding.spinnerGameServer.selectedItem.let { (it as? ListItem.ServerItem<*>)?.item }
                    .run { (this as? ServerData)?.id }
        }

        // The typed username replaces any gameUsername taken from a checked server.
        if (itemTag.product.isRequiredUsername) {
            adapter.zoneId = binding.fieldGameUsername.text.toString()
        }

        // The name comes from serverName for checked servers and from title for plain ones. Any
        // other selection gives null.
        if (itemTag.product.isRequiredServerName) {
            adapter.serverName = binding.spinnerGameServer.selectedItem.let {
                when (it) {
                    is ListItem.ServerItem<*> -> {
                        when (val item = it.item) {
                            is ServerListData -> item.serverName
                            is ServerData -> item.title
                            else -> null
                        }
                    }

                    else -> null
                }
            }
        }

        // The typed zone id replaces the checked server name in serverZone. For example, a product
        // with both isNeedCheckServer and isZoneId sends the zone field text, not the server name.
        if (itemTag.product.isZoneId) {
            adapter.serverZone = binding.fieldZoneId.text.toString()
        }

        val voucher = buttonRedeem.getTag(R.string.item_1) as VoucherData
        // Uses the same field choice as the check button, so the posted game id matches the one
        // that was checked.
        val code = if (itemTag.product.isAlphanumeric) {
            binding.fieldGameIdAlphanumeric.text.toString()
        } else {
            binding.fieldGameIdNumber.text.toString()
        }
        // RedeemVoucherFragment2 subscribes to this event. The event's zoneId is filled from
        // serverZone, and usernameGame from the adapter's zoneId.
        org.greenrobot.eventbus.EventBus.getDefault().post(
            RedeemVoucherEvent(
                voucherData = voucher,
                gameId = code,
                zoneId = adapter.serverZone,
                serverId = adapter.serverId,
                usernameGame = adapter.zoneId,
                serverName = adapter.serverName
            )
        )
    }


    private fun selectItem(position: Int) {
        getContentItem(position).selected = true
        notifyItemChanged(position)
    }

    /**
     * Finds the first selected content item in entries and skips entries of other kinds. When none
     * is selected, the index is -1 and nothing changes.
     */
    private fun deselectPreviousItem() {
        entries.indexOfFirst { (it as? presentation.adapter.ListItem.ContentItem)?.selected == true }.takeIf { it != -1 }?.let { previousIndex ->
                getContentItem(previousIndex).selected = false
                notifyItemChanged(previousIndex)
            }
    }

    private fun deselectItem(position: Int) {
        getContentItem(position).selected = false
        notifyItemChanged(position)
    }

    /**
     * Holds a plain ViewBinding so both loading rows and voucher rows fit one holder type.
     */
    inner class VoucherViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both middle margins resolve the same _6sdp dimension to pixels each time they are read.
     */
    override val middleBottomMargin: Int get() {
        return activity.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    }

    override val middleTopMargin: Int get() {
        return activity.resources.getDimensionPixelSize(com.peldavik.forum.R.dimen._6sdp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        return VoucherViewHolder(createBinding(viewType, parent))
    }
}
