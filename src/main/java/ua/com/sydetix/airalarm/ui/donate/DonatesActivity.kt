/*
 * Lists donation entries and opens a tapped entry's URL in a Custom Tab. initViews builds the
 * loading-state switcher, the adapter and the list. initObserves maps each Resource emitted by the
 * view model: LOADING shows the progress indicator, SUCCESS fills the adapter and shows the list,
 * and ERROR shows a dialog offering retry or exit. The adapter and state holder are nullable
 * fields that initViews assigns, and the observer reaches them through safe calls.
 */
package ua.com.sydetix.airalarm.ui.donate

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.redmadrobot.lib.sd.LoadingStateDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.donates.DonatesAdapter
import ua.com.sydetix.airalarm.databinding.ActivityDonatesBinding
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.utils.Status

class DonatesActivity : BaseActivity<DonatesViewModel, ActivityDonatesBinding>(R.layout.activity_donates) {

    override val binding by viewBinding<ActivityDonatesBinding>()
    override val viewModel: DonatesViewModel by viewModel()

    private var mAdapter: DonatesAdapter? = null

    private var state: LoadingStateDelegate? = null

    override fun initViews() {
        binding.apply {
            // The delegate switches visibility between the list as content and the progress circle
            // as the loading view.
            state = LoadingStateDelegate(
                recyclerView,
                progressCircular
            )

            ivBack.setOnClickListener {
                finish()
            }
            // The click lambda receives the tapped item, and its url string is parsed and opened
            // in a browser tab launched from this activity.
            mAdapter = DonatesAdapter(this@DonatesActivity) {
                CustomTabsIntent
                    .Builder()
                    .build()
                    .launchUrl(this@DonatesActivity, Uri.parse(it.url))
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@DonatesActivity)
                adapter = mAdapter
            }

        }
    }

    override fun initObserves() {
        viewModel.apply {
            donates.observe(this@DonatesActivity) {
                when (it.status) {
                    Status.LOADING -> {
                        state?.showLoading()
                    }

                    Status.SUCCESS -> {
                        // Submitting the list to the adapter comes before showContent, so the list
                        // is filled when it becomes visible.
                        mAdapter?.submitList(it.data)
                        state?.showContent()
                    }

                    Status.ERROR -> {
                        // The message comes from the failure's exception and is null when there is
                        // none.
                        MaterialAlertDialogBuilder(this@DonatesActivity)
                            .setTitle(getString(R.string.error))
                            .setMessage(it.exception?.message)
                            .setPositiveButton(getString(R.string.error_try_again)) { _, _ ->
                                loadDonates()
                            }
                            .setNegativeButton(getString(R.string.error_exit)) { _, _ ->
                                finish()
                            }
                            .setCancelable(false)
                            .show()
                    }
                }
            }
        }
    }
}
