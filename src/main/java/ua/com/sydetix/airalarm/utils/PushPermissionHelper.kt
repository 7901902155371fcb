/*
 * Requests the notification-posting runtime permission on Android 13 and later. On earlier
 * versions the permission is null, and both methods treat notifications as already allowed.
 */
package ua.com.sydetix.airalarm.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

object PushPermissionHelper {

    private val permission: String? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.POST_NOTIFICATIONS else null
    }

    public fun tryToSendPermission(activity: Activity) {
        if (permission != null && activity.checkSelfPermission(permission!!) != PackageManager.PERMISSION_GRANTED) {
            // If a rationale should be shown, meaning the user has already declined once, the
            // app's settings screen opens instead. Otherwise the system dialog is requested with
            // code 0, and the result goes to the activity's onRequestPermissionsResult.
            if (permission != null && activity.shouldShowRequestPermissionRationale(permission!!)) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.packageName)
                )
                activity.startActivity(intent)
            } else {
                if (permission != null) activity.requestPermissions(arrayOf<String>(permission!!), 0)
            }
        }
    }

    public fun isGranted(activity: Activity): Boolean {
        return permission == null || activity.checkSelfPermission(permission!!) == PackageManager.PERMISSION_GRANTED
    }
}
