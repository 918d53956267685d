/*
 * Maps esport region response items, one at a time or as a list, to a region model. The model is
 * also Parcelable, so it can be written to a Parcel and rebuilt from one.
 */
package id.co.obrolia.model.tournament_v3.region_v3

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.data.remote.response.esport.EsportRegionResponse

class RegionData(

    var regionId: String? = null,
    var name: String? = null,
    var isSelected: Boolean = false,
    var viewType: Int = 100

): RegionDataMapper, Parcelable {

    /**
     * A null list gives null. Otherwise each region is mapped in order through the single-item
     * overload below.
     */
    fun mapFromResponse(list: List<EsportRegionResponse.Region>?) = list?.asSequence()?.map {
        mapFromResponse(region = it)
    }?.toList()

    override fun mapFromResponse(
        region: EsportRegionResponse.Region?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): RegionData {

        // Only id and name come from the response, and isSelected and viewType keep their defaults
        // of false and 100.
        val data = RegionData()
        data.regionId = region?.id
        data.name = region?.name

        return data
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel: id, name, selection as 1 or 0,
     * then viewType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regionId)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(viewType)
    }

    companion object CREATOR : Parcelable.Creator<RegionData> {
        override fun createFromParcel(parcel: Parcel): RegionData {
            return RegionData(
                regionId = parcel.readString(),
                name = parcel.readString(),
                isSelected = parcel.readInt() != 0,
                viewType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RegionData?> {
            return arrayOfNulls(size)
        }
    }

}
