/*
 * Presenter contract for the payment email screen, attachable to a PaymentEmailView.
 */
package app.payment.email

import app.mvp.attach.AttachableView

interface PaymentEmailPresenter : AttachableView<PaymentEmailView>
