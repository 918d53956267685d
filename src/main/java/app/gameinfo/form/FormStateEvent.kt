/*
 * Reports whether a form field now meets its fill requirement, keyed by code.
 */
package app.gameinfo.form

class FormStateEvent(val code: String, val enabled: Boolean)
