/*
 * Declares a class with no fields, so its instances carry no data.
 */
package app.home.presenter2

class ViewMoreProductEvent {

}
