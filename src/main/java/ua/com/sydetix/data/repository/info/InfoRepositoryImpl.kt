/*
 * Fetches contact info and donation entries from the network service and maps them into domain
 * models wrapped in Result. Each call runs in runCatching and mapCatching, so a thrown exception,
 * including a null payload hit by !!, yields a failed Result instead of escaping.
 */
package ua.com.sydetix.data.repository.info

import ua.com.sydetix.data.model.info.Data
import ua.com.sydetix.data.service.NetworkService
import ua.com.sydetix.domain.model.donates.DonateModel
import ua.com.sydetix.domain.model.info.InfoModel
import ua.com.sydetix.domain.repository.InfoRepository

class InfoRepositoryImpl(private val networkService: NetworkService) : InfoRepository {

    /**
     * A single item with a null nameUkr or nameEn fails the whole result, not just that item.
     */
    override suspend fun getInfo(): Result<List<InfoModel>> {
        return runCatching {
            networkService.getInfo().data!!
        }.mapCatching { data ->
            data.map { item ->
                InfoModel(
                    nameUk = item.nameUkr!!,
                    nameEn = item.nameEn!!,
                    link = getLink(item),
                    type = getType(item)
                )
            }
        }
    }

    override suspend fun getDonate(): Result<List<DonateModel>> {
        return runCatching {
            networkService.getDonate().data!!
        }.mapCatching { data ->
            val donates = data.donates ?: emptyList()

            // Missing donates or missing fields fall back to empty values, so incomplete donation
            // data never fails the result.
            donates.map { donate ->
                DonateModel(donate.textUk ?: "", donate.textEn ?: "", donate.url ?: "")
            }
        }
    }

    // Contact type is chosen by the first non-blank field: email, then phone, then Telegram.
    private fun getType(data: Data): InfoModel.Social {
        return when {
            !data.email.isNullOrBlank() -> InfoModel.Social.EMAIL
            !data.number.isNullOrBlank() -> InfoModel.Social.PHONE
            !data.tg.isNullOrBlank() -> InfoModel.Social.TG
            else -> InfoModel.Social.PHONE
        }
    }

    /**
     * Checks fields in getType's order, so link and type match; when all three are blank, the link
     * is empty while the type falls back to PHONE.
     */
    private fun getLink(data: Data): String {
        return when {
            !data.email.isNullOrBlank() -> data.email!!
            !data.number.isNullOrBlank() -> data.number!!
            !data.tg.isNullOrBlank() -> data.tg!!
            else -> ""
        }
    }
}
