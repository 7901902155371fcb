/*
 * Shows the list of regional maps and lets the user download a missing or outdated map by tapping
 * it, or delete a downloaded map by swiping it left. initViews builds the loading-state switcher,
 * the adapter and the swipe handler. initObserves reacts to two view-model streams: the region
 * list status, which switches between the spinner and the list and offers a retry on error, and
 * the download status, which drives one progress dialog. The swipe callbacks read viewModel.list
 * directly, so that list must stay in step with the rows the adapter shows.
 */
package ua.com.sydetix.airalarm.ui.maps

import android.graphics.Canvas
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.redmadrobot.lib.sd.LoadingStateDelegate
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.map.MapAdapter
import ua.com.sydetix.airalarm.databinding.ActivityMapsBinding
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.ui.dialog.delete.DeleteInfoDialog
import ua.com.sydetix.airalarm.utils.Status

class MapsActivity : BaseActivity<MapsViewModel, ActivityMapsBinding>(
    R.layout.activity_maps
) {

    private var mAdapter: MapAdapter? = null
    /**
     * Holds the single download progress dialog, so repeated LOADING emissions don't stack
     * dialogs; reset to null on success or error so the next download can open a new one.
     */
    private var alertDialog: AlertDialog? = null

    override val binding: ActivityMapsBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: MapsViewModel by viewModel()
    private var state: LoadingStateDelegate? = null

    override fun initViews() {
        // Switches visibility between the recycler view (content) and the circular progress bar
        // (loading).
        state = LoadingStateDelegate(
            binding.recyclerView,
            binding.progressCircular,
        )
        binding.ivBack.setOnClickListener {
            finish()
        }
        mAdapter = MapAdapter(this) {
            // A tap acts only on maps that are not downloaded or are flagged for update; tapping
            // an up-to-date downloaded map does nothing.
            if (!it.isDownloaded || it.isNeedUpdate) {
                viewModel.downloadMap(it)
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MapsActivity)
            adapter = mAdapter
        }

        // Swiping a downloaded map to the left offers to delete it; the last downloaded map can't be removed
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
        ) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val itemHolder = viewHolder as MapAdapter.RegionHolder
                val id = itemHolder.regionId
                val wrapper = viewModel.list?.find { it.regionId == id }
                // Rebinding the swiped row makes it reappear instead of staying swiped away;
                // nothing is deleted until the dialog is confirmed.
                mAdapter?.notifyItemChanged(itemHolder.bindingAdapterPosition)

                if (wrapper != null) {
                    // A swipe on a region that is found in the list but not downloaded is ignored.
                    if (!wrapper.isDownloaded) return
                }
                // With exactly one downloaded map, an error dialog is shown instead of the delete
                // prompt; if the list is null, the count is null, not 1, so the delete branch
                // runs.
                if (viewModel.list?.count { it.isDownloaded } == 1) {
                    MaterialAlertDialogBuilder(this@MapsActivity)
                        .setTitle(R.string.alert_delete_map_title_error)
                        .setMessage(R.string.alert_delete_map_desc_error)
                        .setPositiveButton(R.string.alert_delete_map_ok_error) { _, _ -> }
                        .show()
                } else {
                    // When no app-specific locales are set, get(0) gives null, so language is null
                    // and the Ukrainian name is used.
                    val currentLocale = AppCompatDelegate.getApplicationLocales().get(0)
                    val language = currentLocale?.language
                    val name = if (language == "en")
                        // For English, an empty English name falls back to the Ukrainian name.
                        wrapper?.stateNameEn?.ifEmpty { wrapper.stateNameUk }
                    else if (language == "uk")
                        wrapper?.stateNameUk
                    else wrapper?.stateNameUk
                    DeleteInfoDialog(name.toString()) {
                        // The map is deleted only from the dialog's confirm callback, and only
                        // when the holder has a non-null region id.
                        id?.let { viewModel.deleteMap(it) }
                    }.show(supportFragmentManager, DeleteInfoDialog.TAG)
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Returning false turns off drag-to-reorder; only the left swipe set above is
                // handled.
                return false
            }

            override fun onChildDraw(
                c: Canvas,
                rv: RecyclerView,
                vh: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                // Looks up the row's item by adapter position in the view-model list, which must
                // be non-null here.
                val item = viewModel.list!![vh.bindingAdapterPosition]

                // Returning before super.onChildDraw skips both the red background and the swipe
                // translation, so rows for maps that are not downloaded don't visibly move.
                if (!item.isDownloaded) return

                RecyclerViewSwipeDecorator.Builder(
                    c, rv, vh, dX, dY, actionState, isCurrentlyActive
                )
                    .addBackgroundColor(
                        Color.parseColor("#FF0000")
                    )
                    .addActionIcon(R.drawable.ic_map_delete)
                    .setActionIconTint(Color.WHITE)
                    .addCornerRadius(1, 20)
                    .create()
                    .decorate()

                // The default implementation moves the row by dX, which the decoration above is
                // drawn behind.
                super.onChildDraw(
                    c,
                    rv,
                    vh,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun initObserves() {
        viewModel.status.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    state?.showLoading()
                }

                Status.ERROR -> {
                    MaterialAlertDialogBuilder(this).apply {
                        setTitle(getString(R.string.error))
                        setMessage(it.exception?.message)
                        // Retry reloads the whole region list through getRegions.
                        setPositiveButton(getString(R.string.error_try_again)) { _, _ ->
                            viewModel.getRegions()
                        }
                        setNegativeButton(getString(R.string.error_exit)) { _, _ ->
                            finish()
                        }
                        // Not cancelable, so the user must choose retry or exit.
                        setCancelable(false)
                    }.show()
                }

                Status.SUCCESS -> {
                    mAdapter?.submitList(it.data)
                    state?.showContent()
                }
                else -> {}
            }
        }

        viewModel.downloadStatus.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // Opens the progress dialog only if none is showing, even if LOADING is
                    // emitted several times.
                    if (alertDialog == null) {
                        alertDialog = MaterialAlertDialogBuilder(this).apply {
                            setTitle(getString(R.string.alert_download))
                            setMessage(getString(R.string.alert_download))
                            setCancelable(false)
                        }.show()
                    }
                }

                Status.ERROR -> {
                    alertDialog?.dismiss()
                    alertDialog = null
                    MaterialAlertDialogBuilder(this).apply {
                        setTitle(getString(R.string.error))
                        setMessage(it.exception?.message)
                        // This button only closes the error dialog; the user retries by tapping
                        // the map again.
                        setPositiveButton(getString(R.string.error_try_again)) { _, _ -> }
                    }.show()
                }

                Status.SUCCESS -> {
                    alertDialog?.dismiss()
                    alertDialog = null
                }
                else -> {}
            }
        }
    }
}
