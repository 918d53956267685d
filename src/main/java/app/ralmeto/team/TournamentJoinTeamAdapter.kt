package app.ralmeto.team

import presentation.adapter.ItemListAdapter
import presentation.adapter.ListItem
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.peldavik.forum.R
import app.binding.ListItemTournamentJoinTeamMemberBinding
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType
import java.io.File

class TournamentJoinTeamAdapter(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val slug: String,
) : ItemListAdapter<TournamentJoinTeamMemberData, TournamentJoinTeamAdapter.MemberViewHolder>() {

    var useDistrict = false
    var useIdCard = false
    var paid = false
    var paidEach = false
    var currentUsername: String? = null
    var fullSlot = false
    var enable = false

    private var onOrderClick: ((Int) -> Unit)? = null
    private var onPayNowClick: (() -> Unit)? = null
    private var onPayForPlayerClick: ((String) -> Unit)? = null

    override val lastTopMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._8sdp)

    override val middleTopMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._8sdp)

    override val firstBottomMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._8sdp)

    override val middleBottomMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._8sdp)

    override val lastBottomMargin: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._8sdp)

    inner class MemberViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setOnOrderClickListener(listener: ((Int) -> Unit)?) {
        onOrderClick = listener
    }

    fun setOnPayForPlayerClickListener(onClick: (String) -> Unit) {
        onPayForPlayerClick = onClick
    }

    fun setOnPayNowClickListener(onClick: () -> Unit) {
        onPayNowClick = onClick
    }

    fun createBinding(viewType: Int, parent: ViewGroup): ViewBinding {
        return ListItemTournamentJoinTeamMemberBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(createBinding(viewType, parent))
    }

    /**
     * When currentUsername is null this matches the first member whose username is also null.
     */
    fun findCurrentUser(): TournamentJoinTeamMemberData? {
        return getItems()
            .firstOrNull { it.item.username == currentUsername }
            ?.item
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when (val binding = holder.binding) {
            is ListItemTournamentJoinTeamMemberBinding -> {
                val data = getContentItem(position).item
                binding.bindMember(data, position)
            }
        }
    }

    private fun ListItemTournamentJoinTeamMemberBinding.bindMember(
        data: TournamentJoinTeamMemberData, position: Int
    ) {
        tournamentTeamMemberField.apply {
            bindLifecycle(lifecycle)
            // The first member or captain slot is shown as captain, any other captain as member
            setRole(
                if (position == 0 &&
                    (data.type == TournamentJoinTeamMemberType.MEMBER ||
                            data.type == TournamentJoinTeamMemberType.CAPTAIN)
                ) TournamentJoinTeamMemberType.CAPTAIN.type
                else when (data.type) {
                    TournamentJoinTeamMemberType.MEMBER ->
                        TournamentJoinTeamMemberType.MEMBER.type
                    TournamentJoinTeamMemberType.SUBSTITUTION ->
                        TournamentJoinTeamMemberType.SUBSTITUTION.type
                    TournamentJoinTeamMemberType.COACH ->
                        TournamentJoinTeamMemberType.COACH.type
                    else ->
                        TournamentJoinTeamMemberType.MEMBER.type
                }
            )
            setSlug(slug)
            setNickname(data.nickname)
            setEmail(data.email)
            setPhoneNumber(data.phoneNumber)
            // Order numbers are 1-based: position 0 is shown as 1.
            setOrderNumber(position + 1)
            setUseDistrict(useDistrict)
            setDistrictId(data.district?.id)
            setDistrict(data.district)
            setUseIdCard(useIdCard)
            setIdCard(data.idCard)
            setUsername(data.username)
            setCredential(data.credential)
            setPaymentStatus(data.paymentStatus?.status)
            setPaid(paid)
            setPaidEach(paidEach)
            setMemberId(data.memberId)
            // Two null usernames also count as the current user.
            setCurrentUser(currentUsername == data.username)
            setFullSlot(fullSlot)
            // The field's enabled state is only set when both flags are on. A member who already
            // has a memberId is then locked. Otherwise setEnable is not called here.
            if (enable && paidEach) {
                setEnable(data.memberId == null)
            }
            // These listeners write edits straight into the bound data object, so the adapter's
            // items hold the form state that getMembers, getCaptains and
            // getIncompleteSubstitutions read back.
            setOnNicknameChangeListener {
                data.nickname = it
            }
            setOnEmailChangeListener {
                data.email = it
            }
            setOnPhoneNumberChangeListener {
                data.phoneNumber = it
            }
            setOnDistrictSelectedListener {
                data.district = it
            }
            setOnDGUsernameChangeListener { username, credential ->
                data.username = username
                data.credential = credential
            }
            setOnClickPayForPlayer {
                onPayForPlayerClick?.invoke(it)
            }
            setOnClickPayNow {
                onPayNowClick?.invoke()
            }
            setOnIdCardClick {
                // The position is captured at bind time so the caller can pass it back to
                // updateImage.
                onOrderClick?.invoke(position)
            }
        }
    }

    fun updateImage(position: Int, image: File) {
        getContentItem(position).item.idCard = image
        notifyItemChanged(position)
    }

    /**
     * Items are matched to entries by index, so items must line up with entries and be no longer
     * than them. Indexes holding non-content entries are skipped. type and idCard are not copied,
     * so a locally picked ID card image survives the update.
     */
    fun updateMembers(items: List<TournamentJoinTeamMemberData>) {
        items.forEachIndexed { index, data ->
            when (val item = entries[index]) {
                is ListItem.ContentItem<TournamentJoinTeamMemberData> -> {
                    item.item.apply {
                        nickname = data.nickname
                        email = data.email
                        phoneNumber = data.phoneNumber
                        username = data.username
                        credential = data.credential
                        paymentStatus = data.paymentStatus
                        memberId = data.memberId
                        district = data.district
                    }
                    notifyItemChanged(index)
                }
                else -> {}
            }
        }
    }

    /**
     * Only the stored type is checked. A MEMBER at position 0 is shown as captain but is still
     * returned here, not by getCaptains.
     */
    fun getMembers(): List<TournamentJoinTeamMemberData> {
        return entries.filterIsInstance<ListItem.ContentItem<TournamentJoinTeamMemberData>>()
            .map { it.item }.filter { it.type == TournamentJoinTeamMemberType.MEMBER }
    }

    fun getCaptains(): List<TournamentJoinTeamMemberData> {
        return entries.filterIsInstance<ListItem.ContentItem<TournamentJoinTeamMemberData>>()
            .map { it.item }.filter { it.type == TournamentJoinTeamMemberType.CAPTAIN }
    }

    // Substitutions that still miss a required field
    fun getIncompleteSubstitutions(): List<TournamentJoinTeamMemberData> {
        return entries.filterIsInstance<ListItem.ContentItem<TournamentJoinTeamMemberData>>()
            .map { it.item }.filter {
                // nickname, email, phoneNumber and credential must be non-empty. District and ID
                // card count only when useDistrict or useIdCard is on, and username is not
                // checked. For example, with useIdCard off, a substitution with every text field
                // filled and no idCard is complete.
                it.type == TournamentJoinTeamMemberType.SUBSTITUTION &&
                        !(it.nickname.isNullOrEmpty().not() &&
                                it.email.isNullOrEmpty().not() &&
                                it.phoneNumber.isNullOrEmpty().not() &&
                                (!useDistrict || it.district != null) &&
                                (!useIdCard || it.idCard != null) &&
                                it.credential.isNullOrEmpty().not())
            }
    }

    // Substitutions with every required field filled (the ones getIncompleteSubstitutions leaves out)
    fun getCompleteSubstitutions(): List<TournamentJoinTeamMemberData> {
        val incomplete = getIncompleteSubstitutions()
        return entries.filterIsInstance<ListItem.ContentItem<TournamentJoinTeamMemberData>>()
            .map { it.item }.filter { sub ->
                sub.type == TournamentJoinTeamMemberType.SUBSTITUTION && incomplete.none { it === sub }
            }
    }
}
