/*
 * Sets AuthView as the attachable view type; RefreshTokenPresenter implements it through setView.
 */
package auth

import app.mvp.attach.AttachableView

interface PresenterViewContract : AttachableView<AuthView>
