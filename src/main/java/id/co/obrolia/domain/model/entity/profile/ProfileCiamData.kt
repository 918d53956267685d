/*
 * Identity record that resolves to a non-empty oldUidDG when present, else to id.
 */
package id.co.obrolia.domain.model.entity.profile

class ProfileCiamData(
    val id: String,
    private var oldUidDG: String? = null,
    val roleName: String? = null,
    val isFirstTimeLogin: Boolean = false,
    val isCommunityAdmin: Boolean = false
) {
    private var userId: String?  = null

    fun getOldUidOrId(): String =
        if (!oldUidDG.isNullOrEmpty()) oldUidDG!! else id

    /**
     * An oldUid equal to id leaves oldUidDG unchanged.
     */
    fun setOldUidDG(oldUid: String?) {
        if (id != oldUid) {
            oldUidDG = oldUid
        }
        userId = oldUid
    }
}
