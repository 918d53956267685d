/*
 * Ties the confirmation presenter to a ConfirmationView through AttachableView.
 */
package app.confirmation

import app.mvp.attach.AttachableView

interface ConfirmationPresenter : AttachableView<ConfirmationView> {
}
