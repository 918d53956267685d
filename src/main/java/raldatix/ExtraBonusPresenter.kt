package raldatix

import app.mvp.attach.AttachableView

/**
 * Presenter contract; the attached ExtraBonusView receives results until it is detached.
 */
interface ExtraBonusPresenter : AttachableView<ExtraBonusView>
