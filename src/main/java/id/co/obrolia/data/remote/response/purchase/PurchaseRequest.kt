/*
 * Carries the state of one purchase flow as a mutable Parcelable so it can be passed between
 * Android components: product, payment, the transaction stages, chat and tournament context, phone
 * number and bonuses. writeToParcel writes every field in constructor order.
 * CREATOR.createFromParcel reads them back in that same order as positional constructor arguments,
 * so the two methods must always change together. Fields use three encodings: a presence flag
 * followed by the object's own writeToParcel, writeParcelable/readParcelable, or writeSerializable
 * for the tournament. Booleans travel as ints, and the bonus list travels as a count followed by
 * its entries.
 */
package id.co.obrolia.data.remote.response.purchase

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_detail.TournamentDetailData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import id.co.obrolia.domain.model.entity.transaction.otp.TransactionOtpData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a var with a default, so a caller can start from an empty request and fill in
 * fields as the flow advances.
 */
data class PurchaseRequest(
    var version: Int? = 1,
    var inquiry: TransactionInquiryData? = null,
    var product: ProductDetailData? = null,
    var paymentMethod: PaymentData? = null,
    var productItem: ProductItemData? = null,
    var transactionOtp: TransactionOtpData? = null,
    var transactionStatus: TransactionStatusData? = null,
    var transactionSettlement: TransactionSettlementData? = null,
    var transactionSettlementV1: TransactionV1SettlementData? = null,
    var isGifting: Boolean = false,
    var isChatFlashSale: Boolean = false,
    var chatChannelId: String? = null,
    var chatRoomId: String? = null,
    var encodedChatUserId: String? = null,
    var tournament: EsportTournamentResponse? = null,
    var tournamentMemberId: String? = null,
    var tournamentDetailData: TournamentDetailData? = null,
    var isJoinTournament: Boolean = false,
    var isOfflineTournamentTicket: Boolean = false,
    var ticketTournament: TournamentProductData? = null,
    var ticketTournamentInvoice: TournamentInvoiceData? = null,
    var phoneNumber: String = "",
    var extraBonus: List<ExtraBonusData> = emptyList(),
    ) : Parcelable {

    /**
     * The write order here is the wire format. Moving or adding a field without the same change in
     * createFromParcel shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val version = this.version
        // The default is 1, but null can still be assigned, so version needs its own presence
        // flag.
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        // writeParcelable records the class name along with a null marker, so no separate flag is
        // written here. The reader uses readParcelable with this class's loader instead.
        parcel.writeParcelable(inquiry, flags)
        // This is the flag-then-body pattern. A 0 is read back as null and no body follows, so the
        // reader moves straight on to the next field.
        parcel.writeInt(if (product == null) 0 else 1)
        product?.writeToParcel(parcel, flags)
        parcel.writeInt(if (paymentMethod == null) 0 else 1)
        paymentMethod?.writeToParcel(parcel, flags)
        parcel.writeParcelable(productItem, flags)
        parcel.writeInt(if (transactionOtp == null) 0 else 1)
        transactionOtp?.writeToParcel(parcel, flags)
        parcel.writeInt(if (transactionStatus == null) 0 else 1)
        transactionStatus?.writeToParcel(parcel, flags)
        parcel.writeParcelable(transactionSettlement, flags)
        parcel.writeInt(if (transactionSettlementV1 == null) 0 else 1)
        transactionSettlementV1?.writeToParcel(parcel, flags)
        parcel.writeInt(if (isGifting) 1 else 0)
        parcel.writeInt(if (isChatFlashSale) 1 else 0)
        parcel.writeString(chatChannelId)
        parcel.writeString(chatRoomId)
        parcel.writeString(encodedChatUserId)
        // The tournament goes through Java serialization. It is read back with readSerializable
        // and cast to a nullable type, so a null written here returns as null.
        parcel.writeSerializable(tournament)
        parcel.writeString(tournamentMemberId)
        parcel.writeInt(if (tournamentDetailData == null) 0 else 1)
        tournamentDetailData?.writeToParcel(parcel, flags)
        parcel.writeInt(if (isJoinTournament) 1 else 0)
        parcel.writeInt(if (isOfflineTournamentTicket) 1 else 0)
        parcel.writeInt(if (ticketTournament == null) 0 else 1)
        ticketTournament?.writeToParcel(parcel, flags)
        parcel.writeInt(if (ticketTournamentInvoice == null) 0 else 1)
        ticketTournamentInvoice?.writeToParcel(parcel, flags)
        // phoneNumber is non-null, so a string is always written here. That is why the reader's !!
        // on readString does not fail for data written by this method.
        parcel.writeString(phoneNumber)
        // The size is written before the entries so the reader's repeat knows how many to read. An
        // empty list writes only 0 and reads back as an empty list.
        parcel.writeInt(extraBonus.size)
        extraBonus.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseRequest> {
        /**
         * Kotlin evaluates these arguments left to right, so each read consumes the next value
         * from writeToParcel. For example, if product's flag is 0, that argument becomes null and
         * the next readInt reads paymentMethod's flag.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseRequest {
            return PurchaseRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(PurchaseRequest::class.java.classLoader),
                if (parcel.readInt() == 0) null else ProductDetailData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<PaymentData>().createFromParcel(parcel),
                parcel.readParcelable(PurchaseRequest::class.java.classLoader),
                if (parcel.readInt() == 0) null else TransactionOtpData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TransactionStatusData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PurchaseRequest::class.java.classLoader),
                if (parcel.readInt() == 0) null else TransactionV1SettlementData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as EsportTournamentResponse?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else TournamentDetailData.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else TournamentProductData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TournamentInvoiceData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                mutableListOf<ExtraBonusData>().apply {
                    // For example, a stored count of 3 runs createFromParcel three times, and the
                    // entries are appended in their original order.
                    repeat(parcel.readInt()) {
                        add(ExtraBonusData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        /**
         * Used by the framework when unparcelling arrays; the slots start out null.
         */
        override fun newArray(size: Int): Array<PurchaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
