/*
 * Bottom sheet that lets the user pick one type from list; the chosen state goes back through
 * Callback.onClose and the sheet then closes. The adapter shows list as given, and a tap builds a
 * new list in which only entries whose key matches the tapped model are checked. The close icon
 * only dismisses, so the callback is not called and the caller's state stays unchanged. The
 * binding lives from onCreateView to onDestroyView.
 */
package ua.com.sydetix.airalarm.ui.dialog.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.com.sydetix.airalarm.adapter.filter.FilterTypeAdapter
import ua.com.sydetix.airalarm.databinding.DialogFilterTypeBinding
import ua.com.sydetix.airalarm.model.type.TypeModelWrapper
import ua.com.sydetix.domain.model.category.CategoryModel

class FilterDialog(
    private val list: List<TypeModelWrapper>,
    private val callback: Callback
) : BottomSheetDialogFragment() {

    companion object {

        const val TAG = "FILTER_DIALOG"

    }

    private var _binding: DialogFilterTypeBinding? = null
    /**
     * Throws when used outside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFilterTypeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismiss() }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        // On a tap, each entry is passed to TypeModelWrapper(...) and the new object's isChecked
        // is set by key comparison, so entries in list itself aren't flagged here. Example: keys
        // [a, b, c] with b tapped give checked states [false, true, false]; if two entries share
        // key b, both come back checked.
        val adapter = FilterTypeAdapter(object : FilterTypeAdapter.OnClickListener {

            override fun onClick(model: TypeModelWrapper) {
                callback.onClose(
                    list.map {
                        TypeModelWrapper(it).apply {
                            isChecked = model.key == it.key
                        }
                    }.toMutableList()
                )

                // Dismisses only after the callback, so the caller already has the new list when
                // the sheet closes.
                dismiss()
            }

        }, activity as AppCompatActivity)
        // Shows the incoming list with whatever checked states it already carries.
        adapter.submitList(list)
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    fun interface Callback {

        /**
         * Receives the rebuilt list as a MutableList, one wrapper per entry of list, in the same
         * order.
         */
        fun onClose(list: MutableList<TypeModelWrapper>)

    }

}
