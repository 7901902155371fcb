/*
 * Shows a screen that asks for notification permission and a battery-optimization exemption before
 * going on to the splash screen. The settings button requests push permission first; only once it
 * is granted does the button open the system dialog for ignoring battery optimizations, with
 * request code 0. When that dialog returns, onActivityResult checks the exemption and, from
 * Android P on, background restriction, and calls goNext only if every check passes. The next
 * button calls goNext directly, without these checks.
 */
package ua.com.sydetix.airalarm.ui.alert

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.com.sydetix.airalarm.R
import ua.com.sydetix.airalarm.databinding.ActivityAlertBinding
import ua.com.sydetix.airalarm.ui.base.BaseActivity
import ua.com.sydetix.airalarm.utils.PushPermissionHelper

class AlertActivity:
    BaseActivity<AlertViewModel, ActivityAlertBinding>(R.layout.activity_alert),
    View.OnClickListener {

    override val viewModel by viewModel<AlertViewModel>()

    /**
     * Bind mode attaches to the views inflated from R.layout.activity_alert through the base
     * constructor, rather than inflating a new layout.
     */
    override val binding: ActivityAlertBinding by viewBinding(CreateMethod.BIND)

    override fun initViews() {
        binding.btnNext.setOnClickListener(this)
        binding.btnSettings.setOnClickListener {
            // Without permission, a tap only requests it and returns, so the user must tap again
            // to reach the battery dialog.
            if (PushPermissionHelper.isGranted(this@AlertActivity).not()) {
                PushPermissionHelper.tryToSendPermission(this@AlertActivity)
                return@setOnClickListener
            }
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            // Request code 0 is the value onActivityResult matches on.
            startActivityForResult(intent, 0)
        }
    }

    /**
     * Only btn_next is routed here, because the settings button has its own lambda; any other id
     * is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                goNext()
            }
        }
    }

    private fun goNext() {
        // The view model call runs before navigation, so it is done before the splash screen
        // opens.
        viewModel.allowNotification()
        navigator.openSplashScreen()
    }

    override fun initObserves() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            0 -> {
                // The safe cast gives null if the service is missing; null fails the comparison
                // with true, so nothing happens.
                val powerManager =
                    getSystemService(Context.POWER_SERVICE) as? PowerManager
                val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // If the user declined the exemption, the activity stays open and the user can try
                // again.
                if (powerManager?.isIgnoringBatteryOptimizations(packageName) == true) {
                    // isBackgroundRestricted exists only from API 28, so on older versions the
                    // exemption alone is enough.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (!activityManager.isBackgroundRestricted) {
                            goNext()
                        }
                    } else {
                        goNext()
                    }
                }

            }
        }
    }
}
