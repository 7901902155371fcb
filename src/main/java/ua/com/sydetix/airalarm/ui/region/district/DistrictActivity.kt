/*
 * Shows the districts of one region below a single pick row for the region itself, and lets the
 * user open a district's communities or save the picked region. initViews builds both adapters,
 * joins them in one ConcatAdapter and wires the buttons. initObserves then loads districts for the
 * region id passed under KEY. It feeds the status results into the district list and the
 * statusHeader result into the pick row. Both observers dereference adapterItem and adapterPick,
 * so initViews must have created them first. A successful statusRegion, triggered by btnNext,
 * opens the splash screen.
 */
package ua.com.sydetix.airalarm.ui.region.district

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.redmadrobot.lib.sd.LoadingStateDelegate
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.pick.PickAdapter
import ua.com.sydetix.airalarm.adapter.region.DistrictsAdapter
import ua.com.sydetix.airalarm.databinding.ActivityDistrictBinding
import ua.com.sydetix.airalarm.model.region.LocWrapper
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.ui.region.RegionActivity
import ua.com.sydetix.airalarm.ui.region.RegionViewModel
import ua.com.sydetix.airalarm.ui.region.community.CommunityActivity
import ua.com.sydetix.airalarm.utils.Ext.Companion.orToError
import ua.com.sydetix.airalarm.utils.Status

class DistrictActivity :
    BaseActivity<RegionViewModel, ActivityDistrictBinding>(R.layout.activity_district) {
    override val viewModel: RegionViewModel by viewModel()
    override val binding: ActivityDistrictBinding by viewBinding()
    private var adapterItem: DistrictsAdapter? = null
    private var adapterPick: PickAdapter? = null
    /**
     * Built lazily, so it captures the adapters only when first read in initViews, after both are
     * assigned; the pick row is placed before the districts.
     */
    private val adapter: ConcatAdapter by lazy {
        ConcatAdapter(
            adapterPick, adapterItem
        )
    }
    /**
     * Toggles between the list and the progress indicator.
     */
    private val state: LoadingStateDelegate by lazy {
        LoadingStateDelegate(
            binding.recyclerView, binding.progressCircular
        )
    }
    /**
     * getInt yields 0 for a missing key, so the !! throws only when the intent has no extras at
     * all.
     */
    private val region: Int by lazy { intent.extras?.getInt(KEY)!! }
    override fun initViews() {
        binding.apply {
            adapterItem = DistrictsAdapter({
                val intent =
                    Intent(this@DistrictActivity, CommunityActivity::class.java).apply {
                        putExtra(CommunityActivity.KEY, it)
                        // Forwards the region value received under RegionActivity.EXTRA, or -1
                        // when it is absent, to the community screen.
                        putExtra(
                            RegionActivity.EXTRA,
                            this@DistrictActivity.intent.extras?.getInt(RegionActivity.EXTRA, -1) as Serializable?
                        )
                    }
                startActivity(intent)
            }, this@DistrictActivity)

            adapterPick = PickAdapter({ regionId ->
                val regionItem = adapterPick?.currentList?.first() as LocWrapper.LocationModelWrapper
                btnNext.visibility = if (regionItem.isChecked) View.GONE else View.VISIBLE
                if (!regionItem.isChecked) {
                    viewModel.addSaved(regionId)
                } else {
                    viewModel.deleteSaved(regionId)
                }
            }, this@DistrictActivity)

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager =
                    LinearLayoutManager(this@DistrictActivity, LinearLayoutManager.VERTICAL, false)
                adapter = this@DistrictActivity.adapter
            }

            btnNext.setOnClickListener {
                // Completion is observed through statusRegion above.
                viewModel.saveRegions()
            }

            ivBack.setOnClickListener {
                onBackPressed()
            }
        }

        viewModel.statusRegion.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    navigator.openSplashScreen()
                }
                else -> {}
            }
        }
    }

    override fun initObserves() {
        val key = intent.extras?.getInt(RegionActivity.EXTRA, -1)
        // -1 marks a missing extra; any other value is removed from the saved entries before
        // loading.
        if (key != null && key != -1) viewModel.deleteSaved(key)
        viewModel.loadDistricts(region)
        viewModel.status.observe(this) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // Assumes the SUCCESS payload is the district wrapper list.
                    adapterItem!!.submitList(response.data as MutableList<LocWrapper.DistrictModelWrapper>?)
                    state.showContent()
                }
                Status.ERROR -> MaterialAlertDialogBuilder(this).apply {
                    setTitle("Ошибка")
                    setMessage(response.exception?.localizedMessage.orToError())
                    setCancelable(false)
                    setPositiveButton("Повторить попытку") { dialog, _ ->
                        viewModel.loadDistricts(region)
                    }
                    setNegativeButton("Выход") { dialog, _ ->
                        finishAffinity()
                    }
                    show()
                }
                Status.LOADING -> {
                    state.showLoading()
                }
                else -> {}
            }
        }

        viewModel.statusHeader.observe(this@DistrictActivity) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // Wraps the single header item in a one-element list for the pick adapter.
                    adapterPick!!.submitList(listOf(response.data))
                }
                else -> {}
            }
        }
    }

    companion object {
        const val KEY = "KEY_REGION"
    }
}
