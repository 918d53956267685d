package id.co.obrolia.helper.view

/**
 * Common regex patterns for username validation.
 */
class NamePatterns {
    /**
     * namePattern is anchored with ^ and $, but allowedCharsPattern is not and matches an empty
     * string, so whole-input checks need matches() rather than containsMatchIn().
     */
    companion object {
        /** Pattern to detect consecutive separators (dots, underscores, hyphens) */
        val doubleSeparatorPattern: Regex = "[._-]{2}".toRegex()

        /** Pattern for allowed characters in names (alphanumeric, dots, underscores, hyphens) */
        val allowedCharsPattern: Regex = "[a-zA-Z0-9._-]*".toRegex()

        /** Pattern to detect single separator characters */
        val separatorPattern: Regex = "[._-]".toRegex()

        /**
         * Full name validation pattern.
         * Requires:
         * - Starts with letter/digit/underscore/hyphen
         * - Contains at least 2 characters
         */
        val namePattern: Regex = "^(?!.*[._-]{2})[a-zA-Z\\d_-][a-zA-Z\\d]*[._-]?[a-zA-Z\\d_-]+$".toRegex()
    }
}
