package utils

import android.content.Context
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionRequester {
    /**
     * Runs onGranted at once when every permission is held; otherwise tells the reason, asks for
     * them and runs onGranted on the main thread once all are granted. From API 29 on, the app's
     * own folders need no storage permission, so WRITE_EXTERNAL_STORAGE counts as held.
     */
    @JvmStatic
    fun request(context: Context, reason: String, onGranted: Runnable, vararg asked: String) {
        val permissions = asked.filter { it != Manifest.permission.WRITE_EXTERNAL_STORAGE || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q }
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted.run()
            return
        }
        val activity = context as ComponentActivity
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show()
            var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
            launcher = activity.activityResultRegistry.register(
                "permissions:${permissions.joinToString()}", ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher?.unregister()
                if (results.isNotEmpty() && results.values.all { it }) onGranted.run()
            }
            launcher.launch(permissions.toTypedArray())
        }
    }
}
