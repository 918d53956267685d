package app.ralmeto.team

import app.mvp.attach.AttachableView

/**
 * Fixes the attach/detach contract to RalmeToView, so detachView clears that view.
 */
interface RalmeToViewHost : AttachableView<RalmeToView>
