/*
 * Holds one home menu entry: its key, order, visibility and maintenance flags, label and icons.
 */
package id.co.obrolia.domain.model.entity.home_menu

data class HomeMenuData (
    var key: String,
    var order: Int,
    var isShow: Boolean,
    var isMaintenance: Boolean,
    var label: String,
    var icon: String,
    private var iconResource:Int
)
