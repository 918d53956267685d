/*
 * Subscription title, date and package as strings; package is backticked as a Kotlin keyword.
 */
package id.co.obrolia.domain.model.entity.subscription

class MySubscriptionData(
    val title: String,
    val date: String,
    val `package`: String
)
