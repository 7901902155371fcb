/*
 * Shows the communities of one region in a list, lets the user toggle them and saves the choice
 * through the shared RegionViewModel. initViews builds the adapter, whose click callback edits the
 * wrappers held in viewModel.status in place and mirrors each checked flag into addSaved or
 * deleteSaved. initObserves drops a passed edited id, starts loadCommunity and reacts to status
 * and statusRegion. The SUCCESS branch reads adapter with !!, so a status emission before
 * initViews would throw. A successful statusRegion, reached after saveRegions, opens the splash
 * screen.
 */
package ua.com.sydetix.airalarm.ui.region.community

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.redmadrobot.lib.sd.LoadingStateDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.region.CommunityAdapter
import ua.com.sydetix.airalarm.databinding.ActivityCommunityBinding
import ua.com.sydetix.airalarm.model.region.LocWrapper
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.ui.region.RegionActivity
import ua.com.sydetix.airalarm.ui.region.RegionViewModel
import ua.com.sydetix.airalarm.utils.Ext
import ua.com.sydetix.airalarm.utils.Status

class CommunityActivity : BaseActivity<RegionViewModel, ActivityCommunityBinding>(R.layout.activity_community) {
    companion object {
        const val KEY = "KEY_COMMUNITY"
    }

    private var adapter: CommunityAdapter? = null
    override val viewModel: RegionViewModel by viewModel()
    override val binding: ActivityCommunityBinding by viewBinding(CreateMethod.BIND)
    /**
     * Lazy, so binding is first touched when loading state is shown; showLoading and showContent
     * switch between the progress indicator and the list.
     */
    private val state: LoadingStateDelegate by lazy {
        LoadingStateDelegate(binding.recyclerView, binding.progressCircular)
    }
    /**
     * Throws on first access if the intent carries no extras at all; a bundle without this key
     * yields 0 rather than null.
     */
    private val region by lazy { intent.extras?.getInt(KEY)!! }

    override fun initViews() {
        with(binding) {
            adapter = CommunityAdapter({ id ->
                binding.btnNext.isVisible = true
                @Suppress("UNCHECKED_CAST")
                val list = viewModel.status.value?.data!! as List<LocWrapper.CommunityModelWrapper>
                // Unsaved items are reset so only the clicked one changes its state
                list.forEach { if(!(it.saved)) it.isChecked = false }
                // Flips only the clicked item; if no wrapper has this id, the !! throws.
                list.firstOrNull { it.communityId == id }?.isChecked = !list.firstOrNull { it.communityId == id }?.isChecked!!
                // Every item is re-synced, so an item left checked is re-added and an unchecked
                // one is removed each click.
                list.forEach { if (it.isChecked) viewModel.addSaved(it.communityId!!) else viewModel.deleteSaved(it.communityId!!) }
                adapter?.submitList(list)
                // The same list instance, with items changed in place, is submitted again, so a
                // full refresh forces the rows to redraw.
                adapter?.notifyDataSetChanged()
            }, this@CommunityActivity)

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(this@CommunityActivity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter

            btnNext.setOnClickListener {
                viewModel.saveRegions()
            }

            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun initObserves() {
        val editedId = intent.extras?.getInt(RegionActivity.EXTRA, -1)
        // -1 is the default when the extra is absent, so any other passed id is removed from the
        // saved set before the reload.
        if (editedId != -1 || editedId == null) viewModel.deleteSaved(editedId!!)
        viewModel.loadCommunity(region)

        viewModel.status.run {
            observe(this@CommunityActivity) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        @Suppress("UNCHECKED_CAST")
                        adapter!!.submitList(resource.data as MutableList<LocWrapper.CommunityModelWrapper>?)
                        state.showContent()
                    }
                    Status.LOADING -> {
                        state.showLoading()
                    }
                    Status.ERROR -> {
                        val dialog = MaterialAlertDialogBuilder(this@CommunityActivity)
                        dialog.setTitle("Ошибка")
                        dialog.setMessage(with(Ext) { resource.exception?.localizedMessage.orToError() })
                        dialog.setCancelable(false)
                        // Retries the same region and keeps the dialog flow until loading succeeds
                        // or the user exits.
                        dialog.setPositiveButton("Повторить попытку") { _, _ ->
                            viewModel.loadCommunity(region)
                        }
                        // Closes every activity in the task, not just this screen.
                        dialog.setNegativeButton("Выход") { _, _ ->
                            finishAffinity()
                        }
                        dialog.show()
                    }
                }
            }
        }

        viewModel.statusRegion.run {
            observe(this@CommunityActivity) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        navigator.openSplashScreen()
                    }
                    else -> {}
                }
            }
        }
    }
}
