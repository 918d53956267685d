package app.common.toast

/**
 * Password rules of the register and reset screens: a password needs at least one letter and one
 * digit, and may not hold whitespace. Length is checked by the screens themselves.
 */
class PasswordValidator private constructor() {

    fun isValidFormat(password: CharSequence): Boolean =
        password.any { it.isLetter() } && password.any { it.isDigit() }

    fun violatesFormat(password: CharSequence): Boolean = password.any { it.isWhitespace() }

    companion object {
        private val instance = PasswordValidator()

        @JvmStatic
        fun getInstance(): PasswordValidator = instance
    }
}
