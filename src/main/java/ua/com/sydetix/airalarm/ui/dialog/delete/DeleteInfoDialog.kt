/*
 * Asks the user to confirm deleting the region named by regionName, which is shown inside the
 * formatted R.string.dialog_delete text. The confirm button calls Callback.onAction and then
 * dismisses, while cancel only dismisses, so the caller learns of confirmation only through the
 * callback. The binding is created in onCreateView and cleared in onDestroyView, and onStart makes
 * the window transparent and full screen.
 */
package ua.com.sydetix.airalarm.ui.dialog.delete

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.DialogDeleteInfoBinding

/**
 * Dialog that asks to confirm deleting a region
 *
 */
class DeleteInfoDialog(
    private val regionName: String,
    private val callback: Callback
) : DialogFragment() {

    companion object {
        const val TAG = "DELETE_DIALOG"
    }

    private var _binding: DialogDeleteInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeleteInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAction.setOnClickListener {
            // The callback runs before dismiss, so the caller acts while this dialog is still
            // attached.
            callback.onAction()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        // regionName fills the placeholder in the string resource.
        binding.tvInfo.text = getString(R.string.dialog_delete, regionName)
    }

    override fun onStart() {
        super.onStart()

        // Applied once the dialog window exists; MATCH_PARENT lets the layout cover the screen
        // over a transparent background.
        dialog?.let {
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * A fun interface, so callers can pass a lambda for onAction.
     */
    fun interface Callback {

        fun onAction()

    }
}
