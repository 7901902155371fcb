/*
 * Shows a full-screen confirmation dialog naming a region: the action button runs the caller's
 * callback and then closes it, and cancel only closes it. The view binding is created in
 * onCreateView, used in onViewCreated and cleared in onDestroyView, so it may only be read between
 * those calls.
 */
package ua.com.sydetix.airalarm.ui.dialog.unsub

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.DialogUnsubRegionBinding

class UnSubDialog(
    private val regionName: String,
    private val callback: Callback
) : DialogFragment() {

    fun interface Callback {
        fun onAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogUnsubRegionBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnAction.setOnClickListener {
                // The callback runs before dismiss, so it fires while the dialog is still
                // attached.
                callback.onAction()
                dismiss()
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
            // The region name fills the format argument of the dialog_unsub string.
            tvInfo.text = getString(R.string.dialog_unsub, regionName)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own drawing shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private var _binding: DialogUnsubRegionBinding? = null
    /**
     * This accessor throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: DialogUnsubRegionBinding get() = _binding!!

    companion object {
        const val TAG = "UNSUB_DIALOG"
    }
}
