package id.co.obrolia.constants

/**
 * The kind of input a game info form field asks for; type is the server's name for it.
 */
enum class GameInfoFormType(val type: String) {
    TEXT("text"),
    MULTIPLE_IMAGE("multiple_image"),
    MULTIPLE_SELECTION("multiple_selection")
}
