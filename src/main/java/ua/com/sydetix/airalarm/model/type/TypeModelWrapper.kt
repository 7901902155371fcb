/*
 * Wraps a CategoryModel with a mutable checked flag and turns its title into a display label. The
 * keys "shelter" and "shelter_wifi" map to fixed Ukrainian or English labels, and any other title
 * is returned unchanged.
 */
package ua.com.sydetix.airalarm.model.type

import ua.com.sydetix.domain.model.category.CategoryModel

class TypeModelWrapper(
    val typeModel: CategoryModel,
    var isChecked: Boolean = false
) : CategoryModel(typeModel) {

    fun getName(): String {
        return typeModel.title.getName()
    }

    fun getNameEn(): String {
        return typeModel.title.getNameEn()
    }

    /**
     * Flips the flag in place, so two calls restore the original state.
     */
    fun switchChecked() {
        this.isChecked = !isChecked
    }

    companion object {
        fun String.getName(): String {
            return when (this) {
                "shelter" -> "Укриття"
                "shelter_wifi" -> "Укриття Wi-Fi"
                else -> this
            }
        }

        fun String.getNameEn(): String {
            return when (this) {
                "shelter" -> "Shelter"
                "shelter_wifi" -> "Shelter Wi-Fi"
                else -> this
            }
        }
    }

}
