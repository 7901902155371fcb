/*
 * Shows a list of contact entries and opens a dialer, an email app or a Telegram link when one is
 * tapped. The view model's status drives the screen. LOADING shows the progress indicator through
 * LoadingStateDelegate. SUCCESS wraps each model with its icon, submits the list to the adapter
 * and shows the list. ERROR opens a dialog whose retry button calls the view model's loadInfo()
 * again. initViews creates the adapter that the observer later feeds.
 */
package ua.com.sydetix.airalarm.ui.info

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.redmadrobot.lib.sd.LoadingStateDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.info.InfoAdapter
import ua.com.sydetix.airalarm.adapter.info.InfoAdapter.InfoClickListener
import ua.com.sydetix.airalarm.databinding.FragmentInfoBinding
import ua.com.sydetix.airalarm.model.info.InfoModelWrapper
import ua.com.sydetix.airalarm.ui.base.BaseFragment
import ua.com.sydetix.airalarm.utils.Ext
import ua.com.sydetix.airalarm.utils.Status
import ua.com.sydetix.domain.model.info.InfoModel.Social
import ua.com.sydetix.airalarm.model.info.InfoModelWrapper.Companion.icon
import ua.com.sydetix.airalarm.utils.Ext.Companion.orToError

class InfoFragment : BaseFragment<InfoViewModel, FragmentInfoBinding>(R.layout.fragment_info) {
    /**
     * Assigned in initViews; the safe call in the observer skips submitList while this is still
     * null.
     */
    private var adapter: InfoAdapter? = null

    override val viewModel: InfoViewModel by viewModel()
    override val binding: FragmentInfoBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Lazy, so binding is read only when the first status arrives rather than when the fragment is
     * constructed.
     */
    private val state: LoadingStateDelegate by lazy {
        LoadingStateDelegate(
            binding.recyclerView,
            binding.progressCircular,
        )
    }

    override fun initViews() {
        // The else branch ignores any Social type other than PHONE, EMAIL and TG.
        val listener = InfoClickListener {
            when (it.type) {
                Social.PHONE -> openPhone(it.link)
                Social.EMAIL -> openEmail(it.link)
                Social.TG -> openTelegram(it.link)
                else -> {
                }
            }
        }

        adapter =
            InfoAdapter(
                mActivity!!,
                listener,
            )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The label is needed because inside apply a bare `adapter` would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@InfoFragment.adapter
        }
    }

    override fun initObserves() {
        viewModel.status.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> state.showLoading()
                Status.SUCCESS -> {
                    // data is asserted non-null on SUCCESS, so a SUCCESS carrying null would throw
                    // here.
                    val list = it.data!!.map { socials ->
                        InfoModelWrapper(socials, socials.icon)
                    }

                    adapter?.submitList(list)
                    state.showContent()
                }

                Status.ERROR -> MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(getString(R.string.error))
                    setMessage(it.exception?.localizedMessage.orToError())
                    // The dialog cannot be dismissed by back or an outside tap, so the user must
                    // choose retry or exit.
                    setCancelable(false)
                    // Retry posts LOADING again, which brings back the progress indicator before
                    // the new result.
                    setPositiveButton(getString(R.string.error_try_again)) { _, _ ->
                        viewModel.loadInfo()
                    }
                    // finishAffinity closes this activity and those below it in the same task.
                    setNegativeButton(getString(R.string.error_exit)) { _, _ ->
                        this@InfoFragment.activity!!.finishAffinity()
                    }
                }.show()

                else -> {}
            }
        }
    }

    private fun openPhone(link: String) {
        Intent(Intent.ACTION_DIAL).run {
            // ACTION_DIAL only fills in the dialer with the number and does not place the call.
            data = Uri.parse("tel:$link")
            startActivity(Intent.createChooser(this, ""))
        }
    }

    private fun openTelegram(link: String) {
        startActivity(
            Intent.createChooser(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://t.me/${link.replace("@", "")}"),
                ),
                "",
            ),
        )
    }

    private fun openEmail(link: String) {
        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email.
        Intent(Intent.ACTION_SENDTO).run {
            data = Uri.parse("mailto:$link")
            startActivity(Intent.createChooser(this, ""))
        }
    }
}
