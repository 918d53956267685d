package welvinex

import app.mvp.attach.AttachableView

/**
 * Lets the presenter hold a nullable DgDiamondHistoryView that it can attach and detach.
 */
interface DgDiamondHistoryContract : AttachableView<DgDiamondHistoryView>
