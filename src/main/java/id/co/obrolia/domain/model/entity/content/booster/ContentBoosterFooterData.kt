/*
 * Mutable holder of booster footer strings: a title, two subtitles (only the second has a value),
 * two labelled comparisons, footer text and image content.
 */
package id.co.obrolia.domain.model.entity.content.booster

class ContentBoosterFooterData (
    var title: String,
    var subtitle1: String,
    var subtitle2: String,
    var subtitle2value: String,
    var comparison1: String,
    var comparison1value: String,
    var comparison2: String,
    var comparison2value: String,
    var footerContent: String,
    var imageContent: String,
)
