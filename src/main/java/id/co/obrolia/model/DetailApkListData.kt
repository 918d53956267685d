/*
 * List model pairing mapped APK entries with the V3 status and pagination fields.
 */
package id.co.obrolia.model

class DetailApkListData : BaseDataModelListV3(), DetailApkListDataMapper {
    var data: List<DetailApkData>? = null
}
