/*
 * A bottom sheet lets the user switch the app language between Ukrainian and English. When the
 * view is created it reads the first application locale from AppCompatDelegate and pre-checks the
 * matching option, with Ukrainian as the default. Tapping an option unchecks the other one, sets
 * the application locales and dismisses the sheet.
 */
package ua.com.sydetix.airalarm.ui.dialog.lang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.com.sydetix.airalarm.databinding.FragmentLangBinding

class LangDialog : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "FILTER_DIALOG"
    }

    private var _binding: FragmentLangBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLangBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Only the first application locale is read, and only its language part, so "en-US" yields
        // "en". An empty locale list yields null, which falls through to the Ukrainian default
        // below.
        val lang = AppCompatDelegate.getApplicationLocales().get(0)?.language
        if (lang == "en") {
            binding.tvEn.isChecked = true
        } else if (lang == "uk") {
            binding.tvUk.isChecked = true
        } else {
            binding.tvUk.isChecked = true
        }

        binding.tvUk.setOnClickListener {
            binding.tvEn.isChecked = false
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("uk"))
            dismiss()
        }

        binding.tvEn.setOnClickListener {
            binding.tvUk.isChecked = false
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops referencing the destroyed view hierarchy while it may
        // still be alive.
        _binding = null
    }
}
