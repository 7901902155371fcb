/*
 * Shows a full-screen dialog with a vertical list of alert info entries, built by AlertInfo.list
 * from the current context and displayed through AlertInfoAdapter. The view binding is created in
 * onCreateView, used in onViewCreated to wire the dismiss taps and fill the list, and cleared in
 * onDestroyView. onStart then makes the dialog window transparent and sizes it to fill the screen.
 */
package ua.com.sydetix.airalarm.ui.dialog.alert

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ua.com.sydetix.airalarm.adapter.alert.AlertInfoAdapter
import ua.com.sydetix.airalarm.databinding.DialogAlertInfoBinding
import ua.com.sydetix.airalarm.model.alert.AlertInfo

class AlertInfoDialog : DialogFragment() {

    companion object {
        const val TAG = "ALERT_DIALOG"
    }

    private var _binding: DialogAlertInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAlertInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }
        // The root fills the whole window (see onStart), so a tap anywhere not taken by a
        // clickable child also closes the dialog.
        binding.root.setOnClickListener { dismiss() }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())

            val adapter = AlertInfoAdapter()
            // The list is built fresh from resources each time the view is created, so nothing is
            // kept across recreation.
            adapter.submitList(AlertInfo.list(requireContext()))
            this.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()

        // The window exists only once the dialog is shown, so sizing happens here; the transparent
        // background lets the layout draw its own shape.
        dialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops view references so the destroyed view hierarchy isn't kept alive by this fragment.
        _binding = null
    }
}
