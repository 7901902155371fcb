/*
 * Holds a contact entry made of two editable names, a link and its Social kind.
 */
package ua.com.sydetix.domain.model.info

open class InfoModel(
    var nameUk: String,
    var nameEn: String,
    val link: String,
    val type: Social
) {
    /**
     * After copying, the names are independent vars, so renaming the copy leaves the source
     * unchanged.
     */
    constructor(infoModel: InfoModel) : this(
        infoModel.nameUk,
        infoModel.nameEn,
        infoModel.link,
        infoModel.type
    )

    enum class Social {
        PHONE, EMAIL, TG
    }
}
