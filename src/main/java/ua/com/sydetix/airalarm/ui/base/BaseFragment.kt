/*
 * Base class for fragments that works like BaseActivity. onCreateView caches the host as
 * MainActivity and returns the root of the binding that the subclass supplies. onViewCreated then
 * calls initViews before initObserves, and onDestroyView clears the cached activity.
 */
package ua.com.sydetix.airalarm.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import org.koin.android.ext.android.inject

import ua.com.sydetix.airalarm.navigator.Navigator
import ua.com.sydetix.airalarm.ui.MainActivity

abstract class BaseFragment<VM, VB>(
    layoutID: Int
) : Fragment(layoutID) {

    abstract val viewModel: VM

    abstract val binding: VB

    /**
     * This is null when the host is not a MainActivity, and again after onDestroyView, so
     * subclasses must handle null.
     */
    protected var mActivity: MainActivity? = null

    protected val navigator: Navigator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mActivity = activity as? MainActivity
        // VB must be a ViewBinding at runtime, or this cast throws.
        return (binding as ViewBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserves()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mActivity = null
    }

    abstract fun initViews()

    abstract fun initObserves()
}
