/*
 * Holds one name/value pair copied from an IOModel. The value is untyped.
 */
package id.co.obrolia.model.login

class IOModelData : IOModelDataMapper {
    var name: String? = null
    var value: Any? = null
}
