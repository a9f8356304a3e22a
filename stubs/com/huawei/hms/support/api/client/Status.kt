/* Stand-in for Huawei HMS's Status (not served): a code, a message and what to start to resolve it. */
package com.huawei.hms.support.api.client

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent

class Status @JvmOverloads constructor(
    val statusCode: Int,
    val statusMessage: String? = null,
    val resolutionIntent: Intent? = null,
    val resolution: PendingIntent? = null,
) {
    fun startResolutionForResult(activity: Activity, requestCode: Int) {
        resolutionIntent?.let { activity.startActivityForResult(it, requestCode) }
    }
}
