package raldatix

import app.mvp.attach.AttachableView

/**
 * Presenter contract; the attached PelbeVexView receives results until it is detached.
 */
interface ExtraBonusPresenter : AttachableView<PelbeVexView>
