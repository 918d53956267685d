package welvinex

import app.mvp.attach.AttachableView

/**
 * Lets the presenter hold a nullable WelviNexView that it can attach and detach.
 */
interface DgDiamondHistoryContract : AttachableView<WelviNexView>
