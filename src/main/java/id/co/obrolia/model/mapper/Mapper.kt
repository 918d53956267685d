/*
 * Nests two empty generic interfaces, each with type parameters D and S.
 */
package id.co.obrolia.model.mapper

@Suppress("UnnecessaryInterfaceElement")
class Mapper {
    interface DataMapper<D, S> {
    }
    interface DataListMapper<D, S> {
    }
}
