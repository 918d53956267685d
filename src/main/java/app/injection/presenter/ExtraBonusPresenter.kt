package app.injection.presenter

import app.mvp.attach.AttachableView

/**
 * Presenter contract that attaches and detaches an ExtraBonusView.
 */
interface ExtraBonusPresenter : AttachableView<ExtraBonusView>
