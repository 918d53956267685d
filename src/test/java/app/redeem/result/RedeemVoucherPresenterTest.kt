package app.redeem.result

import app.result.Result
import app.session.state.RedeemVoucherSettlementUseCase
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryV1Data
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementRequest
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherSettlementV1Request
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Submitting a voucher redeem's settlement: the checks before the request, the V1 request, the result. */
@RunWith(RobolectricTestRunner::class)
class RedeemVoucherPresenterTest {

    private val settlement = RedeemVoucherSettlementData("TRX-1")

    private class FakeSettlement(private val answer: Result<RedeemVoucherSettlementData>) : RedeemVoucherSettlementUseCase {
        override var job: Job? = null
        var sent: RedeemVoucherSettlementRequest? = null
        override fun execute(param: RedeemVoucherSettlementRequest): Flow<Result<RedeemVoucherSettlementData>> {
            sent = param
            return flowOf(answer)
        }
    }

    private class RecordingView : RedeemVoucherView {
        val calls = mutableListOf<String>()
        var success: RedeemVoucherSettlementData? = null
        override fun showErrorMessage(message: String?) { calls.add("error:$message") }
        override fun showSettlementSuccess(redeemVoucherSettlementData: RedeemVoucherSettlementData) {
            calls.add("success"); success = redeemVoucherSettlementData
        }
        override fun showGenericError() { calls.add("generic") }
        override fun showEmptyFieldError() { calls.add("emptyField") }
        override fun showLoading(loading: Boolean) { calls.add("loading:$loading") }
        override fun showRetryError() { calls.add("retry") }
    }

    @Test
    fun v1InquirySendsTokenAndInquiryAndShowsTheSettlement() {
        val useCase = FakeSettlement(Result.Success(settlement))
        val view = RecordingView()
        val presenter = RedeemVoucherPresenter(useCase).apply { attachView(view) }

        presenter.submitSettlement("gamer@example.com", "token-9", RedeemVoucherInquiryV1Data("INQ-7", "TX-3", null))
        ShadowLooper.idleMainLooper()

        val sent = useCase.sent as RedeemVoucherSettlementV1Request
        assertEquals("gamer@example.com", sent.email)
        assertEquals("token-9", sent.redeemToken)
        assertEquals("TX-3", sent.transactionId)
        assertEquals("INQ-7", sent.inquiryId)
        assertSame(settlement, view.success)
        assertEquals(listOf("loading:true", "loading:false", "success"), view.calls)
    }

    @Test
    fun missingEmailOrTokenStopsBeforeAnyRequest() {
        val useCase = FakeSettlement(Result.Success(settlement))
        val view = RecordingView()
        val presenter = RedeemVoucherPresenter(useCase).apply { attachView(view) }

        presenter.submitSettlement("", "token-9", RedeemVoucherInquiryV1Data("INQ-7", "TX-3", null))
        presenter.submitSettlement("gamer@example.com", null, RedeemVoucherInquiryV1Data("INQ-7", "TX-3", null))
        presenter.submitSettlement("gamer@example.com", "token-9", null)
        ShadowLooper.idleMainLooper()

        assertNull(useCase.sent)
        assertEquals(listOf("emptyField", "retry", "generic"), view.calls)
    }

    @Test
    fun serverMessageIsShown() {
        val view = RecordingView()
        val presenter = RedeemVoucherPresenter(FakeSettlement(Result.Error("Voucher already used"))).apply { attachView(view) }

        presenter.submitSettlement("gamer@example.com", "token-9", RedeemVoucherInquiryV1Data("INQ-7", "TX-3", null))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("loading:true", "loading:false", "error:Voucher already used"), view.calls)
    }
}
