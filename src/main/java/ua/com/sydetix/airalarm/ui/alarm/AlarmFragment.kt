/*
 * Shows the saved alarm regions as a horizontal list with a page indicator, followed by either an
 * add card or a limit card. Each resume asks the view model to reload the alarms. Each SUCCESS on
 * status then rebuilds the adapters, submits the list and picks the trailing card. When scrolling
 * stops, and after each list is submitted, the view model is asked for the time text of the first
 * visible region. statusCommend delivers that text as HTML.
 */
package ua.com.sydetix.airalarm.ui.alarm

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.redmadrobot.lib.sd.LoadingStateDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.adapter.alarm.AlarmAdapter
import ua.com.sydetix.airalarm.adapter.alarm.AlarmCreateAdapter
import ua.com.sydetix.airalarm.adapter.alarm.AlarmLimitAdapter
import ua.com.sydetix.airalarm.databinding.FragmentAlarmBinding
import ua.com.sydetix.airalarm.ui.base.BaseFragment
import ua.com.sydetix.airalarm.ui.dialog.alert.AlertInfoDialog
import ua.com.sydetix.airalarm.ui.dialog.unsub.UnSubDialog
import ua.com.sydetix.airalarm.ui.region.RegionActivity
import ua.com.sydetix.airalarm.utils.Status

class AlarmFragment : BaseFragment<AlarmViewModel, FragmentAlarmBinding>(R.layout.fragment_alarm) {

    override val viewModel: AlarmViewModel by viewModel()
    override val binding: FragmentAlarmBinding by viewBinding(createMethod = CreateMethod.INFLATE)

    private var concatAdapter: ConcatAdapter? = null
    private var alarmAdapter: AlarmAdapter? = null
    /**
     * Created in initViews before initAdapter runs, because the ConcatAdapter built there takes
     * this adapter and alarmLimitAdapter as they are at that moment.
     */
    var alarmCreateAdapter: AlarmCreateAdapter? = null
    var alarmLimitAdapter: AlarmLimitAdapter? = null

    private var state: LoadingStateDelegate? = null

    override fun initViews() {
        binding.apply {
            // The loading view replaces the list until a SUCCESS status calls showContent.
            val delegate = LoadingStateDelegate(recyclerView, circleCenter)
            delegate.showLoading()
            state = delegate

            // The empty view and the add card both open RegionActivity without an extra. Only
            // onEdit passes a region code.
            empty.setOnClickListener {
                startActivity(Intent(activity, RegionActivity::class.java))
            }

            alarmCreateAdapter = AlarmCreateAdapter {
                startActivity(Intent(activity, RegionActivity::class.java))
            }

            alarmLimitAdapter =AlarmLimitAdapter()

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The lookup runs only when scrolling has stopped. Example: with 3 alarms,
                    // positions 0 to 2 are alarm cards and position 3 is the add card. The check
                    // lets 3 through, and any exception from the lookup or the request clears the
                    // time text.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition <= alarmAdapter!!.itemCount) {
                            try {
                                viewModel.getCommendTimeById(
                                    requireContext(),
                                    alarmAdapter!!.getItemAt(firstVisibleItemPosition).id
                                )
                            } catch (ignored: Exception) {
                                tvTime.text = ""
                            }
                        }
                    }
                }
            })
            // Runs last, so the add and limit adapters already exist when the ConcatAdapter is
            // assembled.
            initAdapter()
        }
    }

    private fun initAdapter() {
        binding.apply {
            // A new AlarmAdapter and ConcatAdapter are made on every call, and each SUCCESS calls
            // this again. mActivity must be non-null here.
            alarmAdapter = AlarmAdapter(object : AlarmAdapter.OnClickListener {
                override fun onDelete(code: Int,name:String) {
                    // Deletion runs only from the dialog's confirm callback, with the region's
                    // name shown.
                    UnSubDialog(name) {
                        viewModel.deleteSaved(code)
                    }.show(childFragmentManager, UnSubDialog.TAG)
                }

                override fun onEdit(code: Int) {
                    val intent = Intent(activity, RegionActivity::class.java)
                    intent.putExtra(RegionActivity.EXTRA, code)
                    startActivity(intent)
                }

                override fun onInfo() {
                    AlertInfoDialog().show(childFragmentManager, AlertInfoDialog.TAG)
                }

                override fun onSwitch(isExpanded: Boolean) {
                }
            }, mActivity!!)

            // Alarm cards come first, then the add card, then the limit card. After a SUCCESS,
            // only one of the last two holds an item.
            concatAdapter = ConcatAdapter(alarmAdapter, alarmCreateAdapter, alarmLimitAdapter)

            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = concatAdapter
            // With no item animator, list updates show without change animations.
            recyclerView.itemAnimator = null
        }
    }

    override fun initObserves() {
        viewModel.apply {
            // The text is parsed as compact-mode HTML and set as a spannable.
            statusCommend.observe(viewLifecycleOwner) {
                binding.tvTime.setText(
                    HtmlCompat.fromHtml(
                        it,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ), TextView.BufferType.SPANNABLE
                )
            }

            status.observe(viewLifecycleOwner) {
                // LOADING also hides the indicator, and ERROR only shows the empty view. Any other
                // status is ignored.
                when (it.status) {
                    Status.LOADING -> {
                        state?.showLoading()
                        binding.arIndicator.visibility = View.GONE
                    }
                    Status.ERROR -> {
                        binding.empty.visibility = View.VISIBLE
                    }
                    Status.SUCCESS -> {
                        initAdapter()
                        // The callback runs once the list is committed. An empty list requests no
                        // time text.
                        alarmAdapter?.submitList(it.data!!){
                            it.data.firstOrNull()?.let { area->
                                viewModel.getCommendTimeById(
                                    requireContext(),
                                    area.id
                                )
                            }
                            // Example: 5 alarms show the add card and hide the limit card, while 8
                            // alarms show the limit card instead.
                            if (it.data.size<=7){
                                alarmCreateAdapter?.submitList(listOf(Unit))
                                alarmLimitAdapter?.submitList(null)
                            }else{
                                alarmCreateAdapter?.submitList(null)
                                alarmLimitAdapter?.submitList(listOf(Unit))
                            }
                        }
                        // This check skips attaching once the RecyclerView already has a fling
                        // listener, so later SUCCESS results do not attach again.
                        if (binding.recyclerView.onFlingListener == null) {
                            binding.arIndicator.attachTo(binding.recyclerView, true)
                        }
                        // One extra dot is added for the trailing card, so 5 alarms give 6 dots.
                        binding.arIndicator.setNumberOfIndicators(it.data!!.size + 1)
                        binding.arIndicator.visibility = View.VISIBLE
                        binding.empty.visibility =
                            if (it.data.isEmpty()) View.VISIBLE else View.GONE
                        val firstVisiblePosition: Int =
                            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // The adapter was just replaced, so nothing may be laid out yet.
                        // NO_POSITION then falls back to the first dot.
                        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                            binding.arIndicator.setSelectedPosition(firstVisiblePosition)
                        } else {
                            binding.arIndicator.setSelectedPosition(0)
                        }
                        state?.showContent()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from RegionActivity.
        viewModel.getAlarms()
    }

}
