@file:JvmName("InfoDialogKt")

package ua.com.sydetix.airalarm.ui.dialog.info

internal fun String.addSpanned(): String {
    // Only the first match is linked. Text without a number is returned unchanged.
    val number = this.parsePhoneNumberFromText() ?: return this
    // replace rewrites every occurrence of that same number string.
    return this.replace(number, "<a href=\"tel:${number}\">$number</a>")
}

fun String.parsePhoneNumberFromText(): String? {
    // Example: "+380 44 123 45 67" matches in full.
    val pattern = "(?:\\+?\\d{1,3}[ -]?)?\\(?\\d{2,3}\\)?[ -]?\\d{3}[ -]?\\d{2}[ -]?\\d{2}".toRegex()
    val matchResult: MatchResult? = pattern.find(this)
    return matchResult?.value
}
