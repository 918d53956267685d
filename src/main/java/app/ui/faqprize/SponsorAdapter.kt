/*
 * Binds each sponsor entry of a tournament form to an editable row with a name, a website and a
 * logo, and writes edits straight back into the item held in contents. Each row's views store
 * their current adapter position in their tags. Listeners attached to a recycled view therefore
 * act on the item that view now shows. An item is selected only when its name and website are
 * non-empty and it has an image file, and getSponsors and isEmpty2 read that flag. Each bind, each
 * add and removeLastIndex report through the optional onDataChangedEvent callback.
 */
package app.ui.faqprize

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.TournamentSponsorItemBinding
import app.tournament.create2.ValueHolder
import app.ui.edittext.afterTextChangedDebounce
import id.co.obrolia.base.BaseAdapter
import id.co.obrolia.domain.model.entity.sponsor.TournamentCreateSponsorData
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import timber.log.Timber

class SponsorAdapter : BaseAdapter<RecyclerViewData<TournamentCreateSponsorData>, SponsorAdapter.SponsorViewHolder>() {

    /**
     * Set in onCreateViewHolder and used by ImageLoader in bindItem; RecyclerView always creates a
     * holder before binding one.
     */
    private lateinit var context: Context

    private var onDataChangedEvent: (() -> Unit)? = null

    inner class SponsorViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        context = parent.context
        return SponsorViewHolder(createBinding(parent))
    }

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        val binding = holder.binding
        if (binding is TournamentSponsorItemBinding) {
            // Every item at a bound position must be a RecyclerViewItem; any other
            // RecyclerViewData subtype makes this cast throw.
            val item = contents[position] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>
            bindItem(binding, item.item, position)
        }
    }

    private fun createBinding(parent: ViewGroup) = TournamentSponsorItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    private fun bindItem(
        binding: TournamentSponsorItemBinding,
        sponsorItem: TournamentCreateSponsorData,
        position: Int
    ) {
        // A null tag means this view was never bound, so each view gets its debounced listeners
        // once, and they read the position from the tag when they fire. Example: a view first
        // bound at position 0 and recycled to position 3 gets tag 3, so later typing updates
        // contents[3].
        val firstBind = binding.sponsorNameEdit.tag == null
        binding.sponsorNameEdit.tag = position
        if (firstBind) binding.sponsorNameEdit.afterTextChangedDebounce {
            (contents[binding.sponsorNameEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).item.name =
                it
            (contents[binding.sponsorNameEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).isSelected =
                it.isNotEmpty() && (contents[binding.sponsorNameEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).item.website.isNotEmpty() && (contents[binding.sponsorNameEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).item.imageFile != null

            getOnDataChangedEvent()?.invoke()
        }

        binding.sponsorWebsiteEdit.tag = position
        // Same pattern as the name field, with the roles of name and website swapped.
        if (firstBind) binding.sponsorWebsiteEdit.afterTextChangedDebounce {
            (contents[binding.sponsorWebsiteEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).item.website =
                it
            (contents[binding.sponsorWebsiteEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).isSelected =
                it.isNotEmpty() && (contents[binding.sponsorWebsiteEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).item.name.isNotEmpty() && (contents[binding.sponsorWebsiteEdit.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).item.imageFile != null

            getOnDataChangedEvent()?.invoke()
        }

        // Rows are numbered from one, so position 0 shows 1.
        binding.sponsorIndexText.text = (position + 1).toString()
        binding.sponsorLogoContainer.tag = position

        // In the null branch the `it != null` term makes the flag false; in the other branch the
        // flag is true only when name and website are both non-empty.
        sponsorItem.imageFile.let {
            if (it == null) {
                binding.sponsorLogoImage.visibility = View.GONE
                binding.sponsorLogoLabel.visibility = View.VISIBLE
                (contents[binding.sponsorLogoContainer.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).isSelected =
                    sponsorItem.website.isNotEmpty() && sponsorItem.name.isNotEmpty() && it != null

                getOnDataChangedEvent()?.invoke()
            } else {
                binding.sponsorLogoImage.visibility = View.VISIBLE
                binding.sponsorLogoLabel.visibility = View.GONE

                ImageLoader.loadFile(context, it, binding.sponsorLogoImage)
                (contents[binding.sponsorLogoContainer.tag as Int] as RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>).isSelected =
                    sponsorItem.website.isNotEmpty() && sponsorItem.name.isNotEmpty() && it != null

                getOnDataChangedEvent()?.invoke()
            }
        }

        // The tags are already set, so any text change these trigger writes into the item at this
        // position.
        binding.sponsorNameEdit.setText(sponsorItem.name)
        binding.sponsorWebsiteEdit.setText(sponsorItem.website)
        binding.sponsorLogoContainer.setOnClickListener { onDeleteClick(it) }
    }

    private fun onDeleteClick(view: View) {
        // Posts the row position, wrapped in a ValueHolder, on the default EventBus; the adapter's
        // own contents stay unchanged here.
        org.greenrobot.eventbus.EventBus.getDefault().post(ValueHolder(view.tag as Int))
    }

    /**
     * Each override calls super first, so the callback sees the updated contents.
     */
    override fun addAll(newItems: List<RecyclerViewData<TournamentCreateSponsorData>>) {
        super.addAll(newItems)
        getOnDataChangedEvent()?.invoke()
    }

    override fun add(item: RecyclerViewData<TournamentCreateSponsorData>) {
        super.add(item)
        getOnDataChangedEvent()?.invoke()
    }

    override fun addMoreData(items: List<RecyclerViewData<TournamentCreateSponsorData>>) {
        super.addMoreData(items)
        getOnDataChangedEvent()?.invoke()
    }

    override fun addMoreData(item: RecyclerViewData<TournamentCreateSponsorData>) {
        super.addMoreData(item)
        getOnDataChangedEvent()?.invoke()
    }

    override fun removeLastIndex() {
        super.removeLastIndex()
        getOnDataChangedEvent()?.invoke()
    }

    /**
     * Keeps, in content order, the items of selected RecyclerViewItem entries; for [A selected, B
     * not selected] the result is [A].
     */
    fun getSponsors(): List<TournamentCreateSponsorData> = contents.map {
        (if (it is RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>) {
            if (it.isSelected) {
                it.item
            } else {
                null
            }
        } else {
            null
        })
    }.filterNotNull()

    // True when no content item is left unselected
    fun isEmpty2(): Boolean = contents.any {
        // Entries of other types never count as unselected; with no contents at all, any finds
        // nothing and the result is true.
        if (it is RecyclerViewData.RecyclerViewItem<TournamentCreateSponsorData>) {
            !it.isSelected
        } else {
            false
        }
    }.not()

    fun setOnDataChangedEvent(dataChangedEvent: (() -> Unit)?) {
        this.onDataChangedEvent = dataChangedEvent
    }

    /**
     * Until a callback is set, each call logs a warning and returns null, so the callers' safe
     * invocations do nothing.
     */
    fun getOnDataChangedEvent(): (() -> Unit)? {
        if (onDataChangedEvent == null) {
            Timber.w("onDataChangedEvent is not initiated yet")
            return null
        }

        return onDataChangedEvent
    }
}
