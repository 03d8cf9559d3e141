/*
 * Builds an explicit intent for an activity class, copies each pair into it according to the
 * value's runtime type, and starts it.
 */
package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

object ActivityLauncher {
    /** Starts cls with the pairs as intent extras. */
    @JvmStatic
    fun startActivity(context: Context, cls: Class<out Activity>, vararg extras: Pair<String, Any?>) {
        val intent = Intent(context, cls)
        for ((key, value) in extras) {
            // Int, Long, Boolean and String all implement Serializable, so checking them first
            // keeps them typed extras. Any other type throws before anything starts, and a null
            // value goes in as a null String.
            when (value) {
                null -> intent.putExtra(key, null as String?)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("extra $key has an unsupported type")
            }
        }
        // A context that is not an activity, such as the application, cannot start an activity
        // without FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
