/*
 * Holds one place's location details: six optional strings read from snake_case JSON keys by a
 * Moshi-generated adapter. It also implements Parcelable so it can be passed between Android
 * components. writeToParcel and createFromParcel must handle the fields in the same order: city,
 * region, street, location, responsible person, type.
 */
package ua.com.sydetix.data.model.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Place(
    @Json(name = "city")
    var city: String? = null,

    @Json(name = "region_name")
    var regionName: String? = null,

    @Json(name = "street_name")
    var streetName: String? = null,

    @Json(name = "location_name")
    var locationName: String? = null,

    @Json(name = "responsible_person")
    var responsiblePerson: String? = null,

    @Json(name = "type")
    var type: String? = null,


    ) : Parcelable {

    /**
     * Each writeString accepts null, so absent fields still take their slot and later fields keep
     * their positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(regionName)
        parcel.writeString(streetName)
        parcel.writeString(locationName)
        parcel.writeString(responsiblePerson)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Place> {
        override fun createFromParcel(parcel: Parcel): Place {
            // The six reads match constructor parameters by position, so they must stay in the
            // same order as the writes.
            return Place(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Place?> {
            return arrayOfNulls(size)
        }
    }
}
