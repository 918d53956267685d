/*
 * Event posted on toggle, carrying the new selection state and platform.
 */
package app.platform

import id.co.obrolia.domain.model.entity.platform.PlatformData

class PlatformToggleEvent(val isSelected: Boolean, val data: PlatformData)
