package id.co.obrolia.constants

/**
 * Terdiri dari EMAIL, PHONE_NUMBER & SOCIAL
 */
enum class RegisterType { EMAIL, PHONE_NUMBER, SOCIAL }
