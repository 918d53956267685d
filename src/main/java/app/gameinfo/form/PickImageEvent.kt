/*
 * Requests an image pick for the field identified by code.
 */
package app.gameinfo.form

class PickImageEvent(val code: String)
