/*
 * A presenter contract whose attachable view type is BoosterAccelerationStatusUseCase; it declares
 * nothing more.
 */
package app.fragment

import app.mvp.attach.AttachableView

interface PresenterContract : AttachableView<BoosterAccelerationStatusUseCase>
