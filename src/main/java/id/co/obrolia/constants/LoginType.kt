package id.co.obrolia.constants

/**
 * Terdiri dari EMAIL, PHONE_NUMBER & SOCIAL
 */
enum class LoginType { EMAIL, PHONE_NUMBER, SOCIAL }
