/*
 * Bottom sheet with details of one place: category name, address, location, responsible person,
 * type, phone and description. Each detail row is hidden, container included, when its text is
 * blank. In the description, the first phone-like number becomes a tel: link through addSpanned
 * and parsePhoneNumberFromText, and the result is rendered as HTML with tappable links. Buttons
 * start a feedback email carrying the place's address, coordinates and device data in Ukrainian or
 * English, open the dialer for the phone, or offer apps for a geo: URI. The binding lives from
 * onCreateView to onDestroyView.
 */
package ua.com.sydetix.airalarm.ui.dialog.info

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.com.sydetix.airalarm.databinding.DialogInfoBinding
import ua.com.sydetix.airalarm.model.type.TypeModelWrapper
import ua.com.sydetix.airalarm.utils.Ext
import ua.com.sydetix.domain.model.place.BasePlaceModel
import ua.com.sydetix.airalarm.model.type.TypeModelWrapper.Companion.getName
import ua.com.sydetix.airalarm.utils.Ext.Companion.sendEmail

class InfoDialog(private val item: BasePlaceModel) : BottomSheetDialogFragment() {

    companion object {

        const val TAG = "INFO_DIALOG"

    }

    private var _binding: DialogInfoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }

        binding.btnType.text = item.category.getName()
        binding.tvAddress.text = item.streetName
        // isBlank treats whitespace-only text as empty; the container is hidden as well so its
        // label disappears with the value.
        binding.tvAddress.visibility = if (item.streetName.isBlank()) View.GONE else View.VISIBLE
        binding.tvAddressContainer.visibility = if (item.streetName.isBlank()) View.GONE else View.VISIBLE

        binding.tvLocation.text = item.locationName
        binding.tvLocation.visibility = if (item.locationName.isBlank()) View.GONE else View.VISIBLE
        binding.tvLocationContainer.visibility = if (item.locationName.isBlank()) View.GONE else View.VISIBLE

        binding.tvPerson.text = item.responsiblePerson
        binding.tvPerson.visibility = if (item.responsiblePerson.isBlank()) View.GONE else View.VISIBLE
        binding.tvPersonContainer.visibility =
            if (item.responsiblePerson.isBlank()) View.GONE else View.VISIBLE

        binding.tvProduct.text = item.type
        binding.tvProduct.visibility = if (item.type.isBlank()) View.GONE else View.VISIBLE
        binding.tvProductContainer.visibility = if (item.type.isBlank()) View.GONE else View.VISIBLE

        binding.tvPhone.text = item.phoneNumber
        binding.tvPhone.visibility = if (item.phoneNumber.isBlank()) View.GONE else View.VISIBLE
        binding.tvPhoneContainer.visibility =
            if (item.phoneNumber.isBlank()) View.GONE else View.VISIBLE

        // The tel: anchor must be added before fromHtml parses the text; LinkMovementMethod is
        // what makes the resulting link respond to taps.
        binding.tvDesc.text = HtmlCompat.fromHtml(item.description.addSpanned(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.btnFaq.setOnClickListener {
            // Uses the first app-level locale; if none is set, get(0) gives null and the English
            // body is chosen, as for any language other than uk.
            val body = if (AppCompatDelegate.getApplicationLocales().get(0)?.language == "uk") {
                """
                        Дякуємо за вашу підтримку проекту.
                        Будь ласка, опишіть ваше зауваження щодо даної локації.
                        
                        Адреса: ${item.streetName}
                        GPS: (${item.latitude},  ${item.longitude}) 
                        Версія програми: 3.2
                        Пристрій: ${Build.MODEL}
                        Android: ${Build.VERSION.RELEASE}
                    """.trimIndent()
            } else {
                """
                       Thank you for your support of the project.
                       Please describe your comment about this location.
                        
                        Addresses: ${item.streetName}
                        GPS: (${item.latitude},  ${item.longitude}) 
                        Program version: 3.2
                        Device: ${Build.MODEL}
                        Android: ${Build.VERSION.RELEASE}
                    """.trimIndent()
            }


            // Passes recipient, subject and the locale-chosen body to the sendEmail extension from
            // Ext.
            requireContext().sendEmail(
                "support@mail.example",
                "AIR ALARM",
                body
            )
        }

        binding.tvPhone.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", item.phoneNumber, null)))
        }
        binding.btnOpen.setOnClickListener {
            // The q part puts a marker at the same coordinates, labelled with locationName; the
            // chooser has an empty title.
            startActivity(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "geo:${item.latitude},${item.longitude}?" +
                                    "q=${item.latitude},${item.longitude}(${item.locationName})"
                        )
                    ), ""
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}

/**
 * Returns the text unchanged when no number is found; otherwise every occurrence of the first
 * matched number is wrapped in an anchor. Example: "Call +380 50 123 45 67" becomes "Call <a
 * href="tel:+380 50 123 45 67">+380 50 123 45 67</a>".
 */
internal fun String.addSpanned(): String {
    val number = this.parsePhoneNumberFromText() ?: return this
    return this.replace(number, "<a href=\"tel:${number}\">$number</a>")
}

fun String.parsePhoneNumberFromText(): String? {
    // Matches an optional country code of one to three digits with optional plus, an area code of
    // two or three digits with optional parentheses, then groups of 3, 2 and 2 digits, each with
    // an optional space or hyphen before it. Example: "+380 50 123 45 67" matches in full; the
    // first match wins, and null means none.
    val pattern = "(?:\\+?\\d{1,3}[ -]?)?\\(?\\d{2,3}\\)?[ -]?\\d{3}[ -]?\\d{2}[ -]?\\d{2}".toRegex()
    val matchResult: MatchResult? = pattern.find(this)
    return matchResult?.value
}
