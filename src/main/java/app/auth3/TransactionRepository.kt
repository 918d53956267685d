/*
 * Builds and sends the app's transaction network calls: status checks, voucher and phone-number
 * lists, inquiry, redeem, payment callback, OTP and settlement requests. Each method turns its
 * arguments into a header map and usually a parameter map, hands them to TransactionService or
 * TransactionStatusService, and returns that service's Flowable with the same thread and timeout
 * chain added. No state is kept between calls; every map is created fresh inside the method, so
 * concurrent calls share nothing. Optional values are mostly added only when non-empty, so absent
 * fields are left out of the request rather than sent blank. Subscribers receive results on the
 * Android main thread, and see a TimeoutException as an error once the per-call limit passes.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryRequest
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryV2Request
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryRequest
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryResponse
import id.co.obrolia.data.remote.response.transaction.phone_number.PhoneNumberHistoryCollectionResponse
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse
import id.co.obrolia.data.remote.response.transaction.request_otp.TransactionRequestOtpResponse
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementRequest
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse
import id.co.obrolia.data.remote.response.transaction.status.TransactionStatusResponse
import id.co.obrolia.data.remote.service.transaction.TransactionService
import id.co.obrolia.data.remote.service.transaction.TransactionStatusService
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers as IoSchedulers
import network.FieldTransformer
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import retrofit2.Response
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.commons.lang3.StringUtils

@Singleton
class TransactionRepository @Inject constructor(
    private val transactionService: TransactionService,
    private val transactionStatusService: TransactionStatusService
) {
    /**
     * Builds the same headers and uses the same 5-second chain as getTransactionStatus, but calls
     * checkElisaConfigStatus; listStatus is passed through unchanged, null included, and the
     * service decides how it is encoded.
     */
    fun getElisaConfigStatus(
        accessToken: String,
        language: String,
        listStatus: String?
    ): Flowable<Response<BaseResponse<TransactionStatusResponse>>> {

        // Headers are typed Any so the map can hold values of any kind for the service; every
        // value put in this file is a String.
        val headers = HashMap<String, Any>()
        // The language string is sent exactly as given; no check guards Accept-Language, so an
        // empty language still produces the header with an empty value.
        val languageData = language
        headers["Accept-Language"] = languageData
        // isNotEmpty is false for null and for "", so an empty token sends the request with no
        // Authorization header rather than a bare "Bearer "; a token made only of spaces still
        // passes the check and is sent.
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }
        // subscribeOn moves the request onto the io pool, and timeout fails the stream with
        // TimeoutException if no response arrives within 5 seconds. observeOn comes last, so the
        // response and any error, the timeout included, reach the subscriber on the main thread;
        // non-2xx HTTP codes arrive as a Response, not as an error.
        return transactionStatusService
            .checkElisaConfigStatus(headers, listStatus)
            .subscribeOn(IoSchedulers.io())
            .timeout(5, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
    /**
     * Shares the shortest timeout group, 5 seconds, with getElisaConfigStatus, so a slow network
     * surfaces as an error quickly.
     */
    fun getTransactionStatus(
        accessToken: String,
        language: String,
        listStatus: String?
    ): Flowable<Response<BaseResponse<TransactionStatusResponse>>> {

        val headers = HashMap<String, Any>()
        val languageData = language
        headers["Accept-Language"] = languageData
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        return transactionStatusService
            .checkStatus(headers, listStatus)
            .subscribeOn(IoSchedulers.io())
            .timeout(5, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
    /**
     * No header map is built here: the raw token and language go straight to getListVoucher, nulls
     * allowed, with no Bearer prefix and no emptiness check applied.
     */
    fun getVoucherList(
        accessToken: String?,
        langCode: String?
    ): Flowable<Response<BaseResponse<RedeemVoucherResponse>>> {
        return transactionService
            .getListVoucher(langCode, accessToken)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Sends only Authorization and no Accept-Language; with an empty token the header map reaches
     * the service empty.
     */
    fun getPhoneNumberHistory(accessToken: String): Flowable<Response<BaseResponse<PhoneNumberHistoryCollectionResponse>>> {
        val headers: MutableMap<String, Any> = HashMap()
        if (StringUtils.isNotEmpty(accessToken)) {
            headers["Authorization"] = "Bearer $accessToken"
        }
        return transactionService
            .getPhoneNumberHistoryCollection(headers)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Builds the general inquiry request. The four ids are always sent, and every other field only
     * when non-empty. Some fields are sent under different keys: tournamentInvoiceId as
     * tournamentInvoice, chatChannelId as channelId, chatRoomId as roomchatId, transactionToken as
     * token and promoCode as promotionCode.
     */
    fun inquiry(
        accessToken: String,
        langCode: String,
        request: TransactionInquiryRequest,
        skipTransaction: Boolean,
        isFlashSale: Boolean
    ): Flowable<Response<BaseResponse<TransactionInquiryResponse>>> {

        val headers = HashMap<String, Any>()
        val languageData = langCode
        headers["Accept-Language"] = languageData
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }
        // Only true adds the promo-config header; false adds no such header at all.
        if (isFlashSale) headers["promo-config"] = "flashsale"

        // productId, itemId, paymentId and catalogId are put without any emptiness check, so they
        // are sent even when they are empty strings.
        val params = HashMap<String, String>()
        params["productId"] = request.productId
        params["itemId"] = request.itemId
        params["paymentId"] = request.paymentId
        params["catalogId"] = request.catalogId
        if (StringUtils.isNotEmpty(request.bidDigicore))
        {
            params["bidDigicore"] = request.bidDigicore
        }
        if (StringUtils.isNotEmpty(request.email))
        {
            params["email"] = request.email
        }
        if (StringUtils.isNotEmpty(request.phoneNumber))
        {
            params["phoneNumber"] = request.phoneNumber
        }
        if (StringUtils.isNotEmpty(request.gameId))
        {
            params["gameId"] = request.gameId
        }
        if (StringUtils.isNotEmpty(request.zoneId))
        {
            params["zoneId"] = request.zoneId
        }
        if (StringUtils.isNotEmpty(request.serverId))
        {
            params["serverId"] = request.serverId
        }
        if (StringUtils.isNotEmpty(request.tournamentSlug))
        {
            params["tournamentSlug"] = request.tournamentSlug
        }
        if (StringUtils.isNotEmpty(request.tournamentInvoiceId))
        {
            params["tournamentInvoice"] = request.tournamentInvoiceId
        }
        // flagGifting is copied as whatever string the request holds, unlike inquiryNonTelcoV2 and
        // inquiryTelco, which send "1" derived from a boolean.
        if (StringUtils.isNotEmpty(request.flagGifting))
        {
            params["flagGifting"] = request.flagGifting
        }
        if (StringUtils.isNotEmpty(request.userIdGifting))
        {
            params["userIdGifting"] = request.userIdGifting
        }
        // Besides being non-empty, the value must not be the literal text "null": "null" adds no
        // channelId, while "42" gives channelId=42. The same filter guards roomchatId here and in
        // the other two inquiry methods.
        if (StringUtils.isNotEmpty(request.chatChannelId) && request.chatChannelId != "null")
        {
            params["channelId"] = request.chatChannelId
        }
        if (StringUtils.isNotEmpty(request.chatRoomId) && request.chatRoomId != "null")
        {
            params["roomchatId"] = request.chatRoomId
        }
        // When skipTransaction is true, token and transactionCode are both left out even if the
        // request carries them; all other fields are unaffected.
        if (!skipTransaction)
        {
            if (StringUtils.isNotEmpty(request.transactionToken))
            {
                params["token"] = request.transactionToken
            }
            if (StringUtils.isNotEmpty(request.transactionCode))
            {
                params["transactionCode"] = request.transactionCode
            }
        }
        if (StringUtils.isNotEmpty(request.promoCode))
        {
            params["promotionCode"] = request.promoCode
        }
        if (StringUtils.isNotEmpty(request.typeCode))
        {
            params["typeCode"] = request.typeCode
        }

        // Uses the 60-second timeout, shared with the other inquiry, callback, OTP and settlement
        // calls except settlementRedeem.
        return transactionService
            .inquiry(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Uses the same key mapping as inquiry over a narrower set of fields: no itemId, catalogId,
     * token, transactionCode, promotionCode or typeCode. bidDigicore is always sent here, and
     * isNonTelco is fixed to "1".
     */
    fun inquiryNonTelcoV2(
        accessToken: String,
        langCode: String,
        request: TransactionInquiryV2Request
    ): Flowable<Response<BaseResponse<TransactionInquiryResponse>>> {

        val headers = HashMap<String, Any>()
        val languageData = langCode
        headers["Accept-Language"] = languageData
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        val params = HashMap<String, String>()
        params["productId"] = request.productId
        params["bidDigicore"] = request.bidDigicore
        params["paymentId"] = request.paymentId
        params["isNonTelco"] = "1"
        if (StringUtils.isNotEmpty(request.email))
        {
            params["email"] = request.email
        }
        if (StringUtils.isNotEmpty(request.phoneNumber))
        {
            params["phoneNumber"] = request.phoneNumber
        }
        if (StringUtils.isNotEmpty(request.gameId))
        {
            params["gameId"] = request.gameId
        }
        if (StringUtils.isNotEmpty(request.zoneId))
        {
            params["zoneId"] = request.zoneId
        }
        if (StringUtils.isNotEmpty(request.serverId))
        {
            params["serverId"] = request.serverId
        }
        if (StringUtils.isNotEmpty(request.tournamentSlug))
        {
            params["tournamentSlug"] = request.tournamentSlug
        }
        if (StringUtils.isNotEmpty(request.tournamentInvoiceId))
        {
            params["tournamentInvoice"] = request.tournamentInvoiceId
        }
        // The boolean gifting flag becomes "1" when true; when false the key is absent, never "0".
        if (request.isFlagGifting)
        {
            params["flagGifting"] = "1"
        }
        if (StringUtils.isNotEmpty(request.userIdGifting))
        {
            params["userIdGifting"] = request.userIdGifting
        }
        if (StringUtils.isNotEmpty(request.chatChannelId) && request.chatChannelId != "null")
        {
            params["channelId"] = request.chatChannelId
        }
        if (StringUtils.isNotEmpty(request.chatRoomId) && request.chatRoomId != "null")
        {
            params["roomchatId"] = request.chatRoomId
        }

        // Goes to inquiryNonTelcoV2 on the service and returns the same response type as inquiry,
        // so callers can handle both results alike.
        return transactionService
            .inquiryNonTelcoV2(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Takes loose nullable arguments instead of a request object, and only Accept-Language and an
     * optional Authorization header.
     */
    fun inquiryRedeem(
        accessToken: String?,
        langCode: String,
        productId: String?,
        itemId: String?,
        voucherId: String?,
        redeemToken: String?,
        gameId: String?,
        zoneId:String?,
        serverId:String?
    ): Flowable<Response<BaseResponse<RedeemInquiryResponse>>> {

        val headers = HashMap<String, Any>()
        headers["Accept-Language"] = langCode
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        // Presence is tested with != null here, not isNotEmpty, so an empty string is still sent.
        // For example, gameId "" gives gameId="" in params, while null adds no key; if every
        // argument is null, params reaches the service empty.
        val params = HashMap<String, String>()
        if (productId != null)
        {
            params["productId"] = productId
        }
        if (itemId != null)
        {
            params["itemId"] = itemId
        }
        if (voucherId != null)
        {
            params["voucherId"] = voucherId
        }
        if (redeemToken != null)
        {
            params["redeemToken"] = redeemToken
        }
        if (gameId != null)
        {
            params["gameId"] = gameId
        }
        if (zoneId != null)
        {
            params["zoneId"]=zoneId
        }
        if (serverId != null)
        {
            params["serverId"]=serverId
        }

        // 30-second timeout, as for getVoucherList and settlementRedeem.
        return transactionService
            .inquiryRedeem(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Builds the telco inquiry request, which has its own response type and an extra parameter
     * map.
     */
    fun inquiryTelco(
        accessToken: String,
        langCode: String,
        request: TransactionTelcoInquiryRequest
    ): Flowable<Response<BaseResponse<TransactionTelcoInquiryResponse>>> {

        val headers = HashMap<String, Any>()
        headers["Accept-Language"] = langCode
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        // productId, bidDigicore, paymentId and phoneNumberTelco are always included; this path
        // has no email, game, zone, server or tournament fields.
        val params = HashMap<String, String>()
        params["productId"] = request.productId
        params["bidDigicore"] = request.bidDigicore
        params["paymentId"] = request.paymentId
        params["phoneNumberTelco"] = request.phoneNumberTelco
        if (StringUtils.isNotEmpty(request.userIdGifting))
        {
            params["userIdGifting"] = request.userIdGifting
        }
        if (StringUtils.isNotEmpty(request.chatChannelId) && request.chatChannelId != "null")
        {
            params["channelId"] = request.chatChannelId
        }
        if (StringUtils.isNotEmpty(request.chatRoomId) && request.chatRoomId != "null")
        {
            params["roomchatId"] = request.chatRoomId
        }
        if (request.isFlagGifting)
        {
            params["flagGifting"] = "1"
        }

        // productType=telco goes in a separate map, passed to inquiryTelco apart from params;
        // where it lands in the request is up to the service declaration.
        val addParams = HashMap<String, String>()
        addParams["productType"] = "telco"

        return transactionService
            .inquiryTelco(headers, addParams, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Returns BaseResponse<*> because no body type is fixed here. All four fields are optional, so
     * the call can go out with headers and an empty params map.
     */
    fun paymentCallback(
        accessToken: String,
        langCode: String,
        trxId: String?,
        receiptNumber: String?,
        refNumber: String?,
        src: String?
    ): Flowable<Response<BaseResponse<*>>> {

        val headers = HashMap<String, Any>()
        val languageData = langCode
        headers["Accept-Language"] = languageData
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        val params = HashMap<String, String>()
        // isNotEmpty is true only for a non-null, non-empty value, so the !! that follows cannot
        // throw. It is needed only because the compiler does not infer non-null from the library
        // call.
        if (StringUtils.isNotEmpty(trxId))
        {
            params["trxId"] = trxId!!
        }
        if (StringUtils.isNotEmpty(receiptNumber))
        {
            params["receiptNumber"] = receiptNumber!!
        }
        if (StringUtils.isNotEmpty(refNumber))
        {
            params["refNumber"] = refNumber!!
        }
        if (StringUtils.isNotEmpty(src))
        {
            params["src"] = src!!
        }

        return transactionService
            .paymentCallback(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Like getVoucherList, this passes the token and language to the service unchanged, nulls
     * included, with no Bearer prefix or header map built here.
     */
    fun requestOtp(
        accessToken: String?,
        langCode: String?
    ): Flowable<Response<BaseResponse<TransactionRequestOtpResponse>>> {

        return transactionService
            .requestOtp(accessToken, langCode)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread()) // receive response in main thread
    }

    /**
     * Builds the general settlement request from a TransactionSettlementRequest. It shares its
     * field list with settlementNonTelcoV2 and, apart from pin, with settlementTelco.
     */
    fun settlement(
        accessToken: String,
        langCode: String,
        request: TransactionSettlementRequest
    ): Flowable<Response<BaseResponse<TransactionSettlementResponse>>> {

        val headers = HashMap<String, Any>()
        headers["Accept-Language"] = langCode
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        // inquiryId is always sent; every other field is sent only when non-empty.
        val params = HashMap<String, String>()
        params["inquiryId"] = request.inquiryId
        if (StringUtils.isNotEmpty(request.transactionId))
        {
            params["transactionId"] = request.transactionId
        }
        if (StringUtils.isNotEmpty(request.phoneNumber))
        {
            params["phoneNumber"] = request.phoneNumber
        }
        if (StringUtils.isNotEmpty(request.customerId))
        {
            params["customerId"] = request.customerId
        }
        if (StringUtils.isNotEmpty(request.email))
        {
            params["email"] = request.email
        }
        // The pin never goes into params as given: it is passed through
        // FieldTransformer.pinEncryption first, and a null or empty pin adds no key at all.
        if (StringUtils.isNotEmpty(request.pin))
        {
            params["pin"] = FieldTransformer.pinEncryption(request.pin)
        }
        if (StringUtils.isNotEmpty(request.otp))
        {
            params["otp"] = request.otp
        }
        if (StringUtils.isNotEmpty(request.reqId))
        {
            params["reqId"] = request.reqId
        }
        // flagGifting is either "1" or absent. For example, isFlagGifting true with
        // phoneNumberGift "" sends flagGifting=1 and no phoneNumberGift.
        if (request.isFlagGifting)
        {
            params["flagGifting"] = "1"
            // SEND GIFTING PHONE NUMBER IF ONLY FLAG = TRUE
            if (StringUtils.isNotEmpty(request.phoneNumberGift))
            {
                params["phoneNumberGift"] = request.phoneNumberGift
            }
        }

        return transactionService
            .settlement(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())// receive response in main thread
    }

    /**
     * Builds exactly the same params as settlement, pin transformation included; only the service
     * method differs, so a change to one field list must be mirrored in the other to keep them
     * matching.
     */
    fun settlementNonTelcoV2(
        accessToken: String,
        langCode: String,
        request: TransactionSettlementRequest
    ): Flowable<Response<BaseResponse<TransactionSettlementResponse>>> {

        val headers = HashMap<String, Any>()
        headers["Accept-Language"] = langCode
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        val params = HashMap<String, String>()
        params["inquiryId"] = request.inquiryId
        if (StringUtils.isNotEmpty(request.transactionId))
        {
            params["transactionId"] = request.transactionId
        }
        if (StringUtils.isNotEmpty(request.phoneNumber))
        {
            params["phoneNumber"] = request.phoneNumber
        }
        if (StringUtils.isNotEmpty(request.customerId))
        {
            params["customerId"] = request.customerId
        }
        if (StringUtils.isNotEmpty(request.email))
        {
            params["email"] = request.email
        }
        if (StringUtils.isNotEmpty(request.pin))
        {
            params["pin"] = FieldTransformer.pinEncryption(request.pin)
        }
        if (StringUtils.isNotEmpty(request.otp))
        {
            params["otp"] = request.otp
        }
        if (StringUtils.isNotEmpty(request.reqId))
        {
            params["reqId"] = request.reqId
        }
        if (request.isFlagGifting)
        {
            params["flagGifting"] = "1"
            // SEND GIFTING PHONE NUMBER IF ONLY FLAG = TRUE
            if (StringUtils.isNotEmpty(request.phoneNumberGift))
            {
                params["phoneNumberGift"] = request.phoneNumberGift
            }
        }

        // Calls settlementNonTelcoV2 on the service with the same 60-second chain as settlement.
        return transactionService
            .settlementNonTelcoV2(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())// receive response in main thread
    }

    /**
     * Takes plain non-null Strings rather than a request object. Every field, inquiryId included,
     * is still checked with isNotEmpty, so passing "" omits that key.
     */
    fun settlementRedeem(
        accessToken: String,
        langCode: String,
        inquiryId: String,
        redeemToken: String,
        transactionId: String,
        email: String
    ): Flowable<Response<BaseResponse<TransactionSettlementResponse>>> {

        val headers = HashMap<String, Any>()
        headers["Accept-Language"] = langCode
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        val params = HashMap<String, String>()
        if (StringUtils.isNotEmpty(inquiryId))
        {
            params["inquiryId"] = inquiryId
        }
        if (StringUtils.isNotEmpty(redeemToken))
        {
            params["redeemToken"] = redeemToken
        }
        if (StringUtils.isNotEmpty(transactionId))
        {
            params["transactionId"] = transactionId
        }
        if (StringUtils.isNotEmpty(email))
        {
            params["email"] = email
        }

        // 30-second timeout, shorter than the other settlement calls.
        return transactionService
            .settlementRedeem(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())// receive response in main thread
    }

    /**
     * Uses the same field list as settlement minus the pin, so a pin set on the request is not
     * included on this path; otp, reqId and the gifting fields are handled identically.
     */
    fun settlementTelco(
        accessToken: String,
        langCode: String,
        request: TransactionSettlementRequest
    ): Flowable<Response<BaseResponse<TransactionSettlementResponse>>> {

        val headers = HashMap<String, Any>()
        headers["Accept-Language"] = langCode
        if (StringUtils.isNotEmpty(accessToken))
        {
            headers["Authorization"] = "Bearer $accessToken"
        }

        val params = HashMap<String, String>()
        params["inquiryId"] = request.inquiryId
        if (StringUtils.isNotEmpty(request.transactionId))
        {
            params["transactionId"] = request.transactionId
        }
        if (StringUtils.isNotEmpty(request.phoneNumber))
        {
            params["phoneNumber"] = request.phoneNumber
        }
        if (StringUtils.isNotEmpty(request.customerId))
        {
            params["customerId"] = request.customerId
        }
        if (StringUtils.isNotEmpty(request.email))
        {
            params["email"] = request.email
        }
        if (StringUtils.isNotEmpty(request.otp))
        {
            params["otp"] = request.otp
        }
        if (StringUtils.isNotEmpty(request.reqId))
        {
            params["reqId"] = request.reqId
        }
        if (request.isFlagGifting)
        {
            params["flagGifting"] = "1"
            // SEND GIFTING PHONE NUMBER IF ONLY FLAG = TRUE
            if (StringUtils.isNotEmpty(request.phoneNumberGift))
            {
                params["phoneNumberGift"] = request.phoneNumberGift
            }
        }

        // Calls settlementTelco on the service with the same 60-second timeout and thread chain as
        // the other two settlement methods.
        return transactionService
            .settlementTelco(headers, params)
            .subscribeOn(IoSchedulers.io()) // perform network request in io thread
            .timeout(60, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())// receive response in main thread
    }
}
