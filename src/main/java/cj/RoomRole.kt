package cj

/**
 * The user's role in a chat room, which decides what the room screens let them do.
 */
sealed class RoomRole {
    object Admin : RoomRole()
    object Creator : RoomRole()
    object Participant : RoomRole()
}
