package landebex

import app.mvp.attach.AttachableView

/**
 * Lets the presenter hold a nullable ExtraBonusView that it can attach and detach.
 */
interface ExtraBonusContract : AttachableView<ExtraBonusView>
