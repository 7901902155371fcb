/*
 * A full-height bottom sheet lists downloaded regions with one of them checked, and
 * RegionsViewModel backs it. onResume asks the view model to load regions, passing checkedId (or
 * 0) as the region to pre-check. The status LiveData feeds the adapter, and a tap goes back
 * through setCheck, which republishes the list and so refreshes the adapter. On dismiss, the view
 * model's current list, with its checked flags, goes to callback.
 */
package ua.com.sydetix.airalarm.ui.dialog.regions

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.com.sydetix.airalarm.adapter.city.CityAdapter
import ua.com.sydetix.airalarm.databinding.DialogCitiesBinding
import ua.com.sydetix.airalarm.model.city.CityModelWrapper
import ua.com.sydetix.airalarm.ui.maps.MapsActivity
import ua.com.sydetix.airalarm.utils.Status

class RegionsDialog(
    private var checkedId: Int? = null,
    private val callback: Callback
) : BottomSheetDialogFragment() {

    /**
     * Receives the final list, with the user's checked state, when the dialog is dismissed.
     */
    fun interface Callback {
        fun onClose(list: List<CityModelWrapper>)
    }

    companion object {
        const val TAG = "CITY_DIALOG"
    }

    private var _binding: DialogCitiesBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModel<RegionsViewModel>()
    private var mAdapter: CityAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCitiesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view can only be looked up once the dialog is shown, so its full height and
        // expanded state are set in this listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behaviour = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet fill the window instead of wrapping its content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps update the checked state in the view model, and the resulting SUCCESS emission
        // re-submits the list to the adapter.
        val listener = CityAdapter.OnClickListener {
            viewModel.setCheck(it)
        }
        // Requires the host activity to be an AppCompatActivity, otherwise the cast throws.
        mAdapter = CityAdapter(listener, (activity as AppCompatActivity))
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter

        binding.materialButton.setOnClickListener {
            startActivityForResult(Intent(activity, MapsActivity::class.java), 0)
        }

        // LOADING and ERROR do nothing, so the adapter keeps whatever list it last showed.
        viewModel.status.observe(viewLifecycleOwner) { list ->
            when (list.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    val list = list.data ?: emptyList()
                    // If no id was supplied, the first region is checked and its id is remembered.
                    // Example: checkedId null leads onResume to call getRegions(0); if the first
                    // region has id 5, later resumes call getRegions(5) and keep that region
                    // checked.
                    if (checkedId == null) {
                        list.firstOrNull()?.isChecked = true
                        if (list.isNotEmpty()) checkedId = list.first().id
                    }
                    mAdapter?.submitList(list)
                }
                Status.ERROR -> {

                }
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is skipped when the current status carries no data.
        viewModel.list?.let { callback.onClose(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from MapsActivity, so the list is reloaded
        // each time; 0 is passed when no region is known yet.
        viewModel.getRegions(checkedId ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
