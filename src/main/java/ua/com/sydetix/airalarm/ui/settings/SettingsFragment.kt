/*
 * Settings screen that wires each row, icon and switch to its destination: navigator screens for
 * alarm sound, clear sound and the map, the language dialog, the about and donate activities, and
 * an outside web page. Sound names are read from SharedAlarm in onResume. The push state and the
 * region update flag come from SettingsViewModel LiveData watched in initObserves. Both onStart
 * and onResume ask the view model to recheck regions. A hidden tap counter on one image reveals
 * the messaging token, and tapping the token label copies it.
 */
package ua.com.sydetix.airalarm.ui.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.FragmentSettingsBinding
import ua.com.sydetix.airalarm.model.sound.SoundModel
import ua.com.sydetix.airalarm.ui.about.AboutActivity
import ua.com.sydetix.airalarm.ui.base.BaseFragment
import ua.com.sydetix.airalarm.ui.dialog.lang.LangDialog
import ua.com.sydetix.airalarm.ui.donate.DonatesActivity
import ua.com.sydetix.airalarm.utils.SharedAlarm

class SettingsFragment : BaseFragment<SettingsViewModel, FragmentSettingsBinding>(R.layout.fragment_settings) {

    override val viewModel: SettingsViewModel by viewModel()
    /**
     * Counts taps on imageView2 for the life of this fragment instance and is never reset, so the
     * 10th tap and every tap after it each start a new token fetch.
     */
    private var devModeCounter = 0
    override val binding: FragmentSettingsBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Built lazily because requireContext() only works once the fragment is attached; its first
     * use is in onResume.
     */
    private val sharedAlarm by lazy {
        SharedAlarm(requireContext())
    }

    override fun initViews() {
        binding.run {
            switchNotification.setOnClickListener {
                if (viewModel.statusPush.value == true) {
                    viewModel.disallowPush()
                } else {
                    viewModel.allowPush()
                }
            }

            tvApp.setOnClickListener {
                startActivity(Intent(activity, AboutActivity::class.java))
            }

            sydeTixImage.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-maker.example/")))
            }

            switchNotification.setOnClickListener {
                LangDialog().show(parentFragmentManager, LangDialog.TAG)
            }

            switchAlarm.setOnClickListener {
                navigator.openSettingsAlarm()
            }
            tvAlarmSound.setOnClickListener {
                navigator.openSettingsAlarm()
            }
            tvAlarmSoundClear.setOnClickListener {
                navigator.openSettingsClear()
            }
            switchAlarmClear.setOnClickListener {
                navigator.openSettingsClear()
            }

            // Ten taps reveal the FCM token for debugging
            imageView2.setOnClickListener {
                devModeCounter++
                if (devModeCounter >= 10) {
                    // The fetch suspends on the Firebase task inside the view's lifecycle scope,
                    // so it is cancelled if the view is destroyed before the token arrives, and
                    // the labels are only touched while the view exists.
                    viewLifecycleOwner.lifecycleScope.launch {
                        mtvDevMode.visibility = View.VISIBLE
                       mtvDevMode.text = Firebase.messaging.token.await()
                    }
                }
            }

            imageView8.setOnClickListener { navigator.openSettingsClear() }
            imageView6.setOnClickListener { navigator.openSettingsAlarm() }

            tvLang.setOnClickListener {
                LangDialog().show(parentFragmentManager, LangDialog.TAG)
            }
            tvRegion.setOnClickListener { navigator.openSettingsMap() }
            btnDonate.setOnClickListener {
                startActivity(Intent(requireContext(), DonatesActivity::class.java))
            }

            versionCode.text = getString(R.string.version) + " 3.2"

            mtvDevMode.setOnClickListener {
                // Copies whatever the label shows, which stays empty until the token has loaded.
                val copyText = mtvDevMode.text.toString()
                val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("FCM Token", copyText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), "Token copied to clipboard", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a sound picked on the alarm or clear settings screen shows
        // when the user comes back; if no sound matches the stored id, the name is null and the
        // text is cleared.
        binding.switchAlarm.text = SoundModel
            .getSoundByIdAlarm(requireContext(), sharedAlarm.pickIdAlarm)?.name
        binding.switchAlarmClear.text = SoundModel
            .getSoundByIdClear(requireContext(), sharedAlarm.pickIdClear)?.name

        viewModel.update()
    }

    override fun onStart() {
        super.onStart()

        viewModel.update()
    }

    override fun initObserves() {
        // Loads the current push state into statusPush before observers are attached.
        viewModel.getPush()
        viewModel.statusPush.observe(viewLifecycleOwner) { }
        viewModel.isNeedUpdate.observe(viewLifecycleOwner) {
            // Shown only when at least one region reports that it needs an update; a failed lookup
            // posts null.
            binding.ivUpdate.visibility = if (it != true) View.GONE else View.VISIBLE
        }
    }
}
