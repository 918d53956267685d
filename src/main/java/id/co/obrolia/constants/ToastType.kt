/*
 * Four toast kinds as plain constants: SUCCESS, ERROR, WARNING and NONE.
 */
package id.co.obrolia.constants

enum class ToastType{SUCCESS, ERROR, WARNING, NONE}
