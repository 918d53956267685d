/*
 * Wraps the clicked platform so listeners can receive it through EventBus.
 */
package platform

import id.co.obrolia.model.platform_v3.PlatformData

class SelectedPlatformEvent(val platform: PlatformData)
