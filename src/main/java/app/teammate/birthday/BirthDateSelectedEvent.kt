/*
 * Carries the birth date as the field's formatted text, not as a Date.
 */
package app.teammate.birthday

class BirthDateSelectedEvent(val date:String)
