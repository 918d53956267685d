package role

/**
 * The user's role in the app; value is what UserCache stores under "dg_role".
 */
sealed class DgRole(val value: String) {
    object Guest : DgRole("guest")
    object Member : DgRole("member")
}
