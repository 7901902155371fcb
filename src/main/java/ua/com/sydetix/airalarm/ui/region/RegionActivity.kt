/*
 * Shows a list of regions loaded by RegionViewModel and opens DistrictActivity for the one tapped.
 * A progress indicator and the list take turns on screen. initObserves starts the load and watches
 * two status streams. The first fills the adapter, and the second opens the main screen on
 * success. When an integer EXTRA other than -1 is passed in, the view model first deletes that
 * saved entry, and the value is forwarded to DistrictActivity.
 */
package ua.com.sydetix.airalarm.ui.region

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.redmadrobot.lib.sd.LoadingStateDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.region.RegionAdapter
import ua.com.sydetix.airalarm.databinding.ActivityRegionBinding
import ua.com.sydetix.airalarm.model.region.LocWrapper
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.ui.region.district.DistrictActivity
import ua.com.sydetix.airalarm.utils.Ext.Companion.orToError
import ua.com.sydetix.airalarm.utils.Status

class RegionActivity : BaseActivity<RegionViewModel, ActivityRegionBinding>(R.layout.activity_region) {

    /**
     * Lazy, so binding is only read on the first showLoading or showContent call.
     */
    private val state by lazy {
        LoadingStateDelegate(
                binding.recyclerView,
                binding.progressCircular
        )
    }

    override val viewModel: RegionViewModel by viewModel()
    override val binding: ActivityRegionBinding by viewBinding(CreateMethod.BIND)
    private var adapter: RegionAdapter? = null

    companion object {
        /**
         * Key for an Int extra; a missing key reads as -1, which counts as absent.
         */
        const val EXTRA = "EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Ukrainian and Russian system locales use the Ukrainian UI, everything else English
        val currentLocale = ConfigurationCompat.getLocales(resources.configuration)[0]
        // A null locale falls to English; for example "ru-RU" has language "ru" and maps to "uk".
        val appLocale = when (currentLocale?.language?.lowercase()) {
            "ru", "uk" -> LocaleListCompat.forLanguageTags("uk")
            else -> LocaleListCompat.forLanguageTags("en")
        }
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    override fun initViews() {
        adapter = RegionAdapter({
            startActivity(Intent(this, DistrictActivity::class.java).apply {
                putExtra(DistrictActivity.KEY, it)
                // getInt gives -1 when the key is missing, and null only when the intent has no
                // extras at all; either value is passed on unchanged.
                val extra = intent.extras?.getInt(EXTRA, -1)
                putExtra(EXTRA, extra as Serializable?)
            })
        }, this@RegionActivity)
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    override fun initObserves() {
        val extra = intent.extras?.getInt(EXTRA, -1)
        // Runs before loadRegions, so the delete request is made before the list is requested.
        if (extra != null && extra != -1) {
            viewModel.deleteSaved(extra)
        }
        viewModel.loadRegions()
        viewModel.status.observe(this) { status ->
            when (status.status) {
                Status.LOADING -> {
                    state.showLoading()
                }
                Status.SUCCESS -> {
                    // adapter must already be set by initViews when a SUCCESS arrives, or the !!
                    // throws.
                    adapter!!.submitList(status.data as MutableList<LocWrapper.LocationModelWrapper>?)
                    state.showContent()
                }
                Status.ERROR -> {
                    MaterialAlertDialogBuilder(this@RegionActivity).apply {
                        setTitle(getString(R.string.error))
                        setMessage(status.exception?.localizedMessage.orToError())
                        // Not cancellable, so the user must pick retry or exit.
                        setCancelable(false)
                        // Retry calls loadRegions again, which emits a fresh LOADING and then
                        // SUCCESS or ERROR.
                        setPositiveButton(R.string.error_try_again) { _, _ ->
                            viewModel.loadRegions()
                        }
                        // Finishes every activity in this task, not only this one.
                        setNegativeButton(R.string.error_exit) { _, _ ->
                            finishAffinity()
                        }
                    }.show()
                }
                else -> {}
            }
        }

        // Shares the same loading delegate, so a LOADING here also hides the list.
        viewModel.statusRegion.observe(this) { status ->
            when (status.status) {
                Status.LOADING -> {
                    state.showLoading()
                }
                Status.SUCCESS -> {
                    navigator.openMainScreen()
                }
                Status.ERROR -> {
                    // Brings the list back after an earlier LOADING hid it; the dialog's only
                    // button just dismisses it.
                    state.showContent()
                    MaterialAlertDialogBuilder(this@RegionActivity).apply {
                        setTitle(getString(R.string.error))
                        setMessage(status.exception?.localizedMessage.orToError())
                        setCancelable(false)
                        setPositiveButton(getString(R.string.error_try_again), null)
                    }.show()
                }
                else -> {}
            }
        }
    }
}
