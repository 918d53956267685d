package participants

/** Posted by a ParticipantAdapter row when its logo is tapped: the row whose logo is to be picked. */
class ParticipantLogoEvent(private val index: Int) {
    fun index(): Int = index
}
