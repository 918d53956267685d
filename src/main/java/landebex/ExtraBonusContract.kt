package landebex

import app.mvp.attach.AttachableView

/**
 * Lets the presenter hold a nullable PelbeVexView that it can attach and detach.
 */
interface ExtraBonusContract : AttachableView<PelbeVexView>
