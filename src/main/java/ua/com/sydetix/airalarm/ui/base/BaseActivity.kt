/*
 * Base class for activities that pair a view model with a view binding. onCreate shows the
 * binding's root and then calls initViews before initObserves, so listeners are set before
 * observers.
 */
package ua.com.sydetix.airalarm.ui.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import org.koin.android.ext.android.inject

import ua.com.sydetix.airalarm.navigator.Navigator

abstract class BaseActivity<VM, VB>(
    layoutID: Int
) : AppCompatActivity(layoutID) {

    abstract val viewModel: VM

    abstract val binding: VB

    protected val navigator: Navigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs VB to be a ViewBinding at runtime, because the type parameter has no
        // bound.
        setContentView((binding as ViewBinding).root)
        initViews()
        initObserves()
    }

    abstract fun initViews()

    abstract fun initObserves()
}
