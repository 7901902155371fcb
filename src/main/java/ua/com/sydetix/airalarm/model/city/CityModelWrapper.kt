/*
 * Adds a toggleable checked flag to a city model and makes the pair Parcelable, writing the
 * wrapped model and then the flag.
 */
package ua.com.sydetix.airalarm.model.city

import android.os.Parcel
import android.os.Parcelable

import ua.com.sydetix.domain.model.city.CityModel

data class CityModelWrapper(
    val cityModel: CityModel,
    var isChecked: Boolean = false
) : CityModel(cityModel), Parcelable {

    fun switchChecked() {
        isChecked = !isChecked
    }

    /**
     * Reads in the same order writeToParcel writes: first the model through readValue, then the
     * flag as an int, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CityModelWrapper::class.java.classLoader) as CityModel,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue only handles types Parcel knows, such as Parcelable or Serializable, so
        // CityModel must be one of those.
        parcel.writeValue(cityModel)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityModelWrapper> {
        override fun createFromParcel(parcel: Parcel): CityModelWrapper {
            return CityModelWrapper(parcel)
        }

        override fun newArray(size: Int): Array<CityModelWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
