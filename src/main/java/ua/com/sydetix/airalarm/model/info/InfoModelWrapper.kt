/*
 * Adds a drawable icon to a domain info model and chooses that icon from the model's social type.
 */
package ua.com.sydetix.airalarm.model.info

import ua.com.sydetix.airalarm.R
import ua.com.sydetix.domain.model.info.InfoModel

class InfoModelWrapper(infoModel: InfoModel, val icon: Int) : InfoModel(infoModel) {
    companion object {
        val InfoModel.icon
            get() = when (this.type) {
                InfoModel.Social.PHONE -> R.drawable.ic_phone
                InfoModel.Social.EMAIL -> R.drawable.ic_mail
                InfoModel.Social.TG -> R.drawable.ic_telegram
            }
    }
}
