/*
 * Forwards session events to Reporter2, passing a fixed 2 instead of sampleRate for events with
 * parameters, and stores an encrypted token through SessionStore.
 */
package app.report2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.analytics.Reporter2
import app.crypto.CryptoUtils
import app.json.StringUtils
import com.solrodor.kmzs.report.SessionReportCallback

class SessionReporter : SessionReportCallback {
	override fun reportEvent(
		key: String,
		paramMap: MutableMap<String, String>,
		sampleRate: Int
	) {
		Reporter2.dispatchEvent(
			key, paramMap, 2
		)
	}

	override fun reportEvent(
		key: String,
		sampleRate: Int
	) {
		Reporter2.reportSimpleEvent(
			key
		)
	}

	companion object {
		/**
		 * Synchronized, so concurrent saves run one at a time.
		 */
		@Synchronized
		fun reportUmid(
			context: Context?,
			umidToken: String?
		) {
			if (StringUtils.isBlank("xxxwww_v2") || StringUtils.isBlank("umidtk")) {
				return
			}

			if (context == null) return

			try {
				val encryptedUmid = CryptoUtils.encrypt(
					CryptoUtils.key(), umidToken
				)

				SessionStore.save(
					context, "xxxwww_v2", hashMapOf("umidtk" to encryptedUmid)
				)
			} catch (e: Throwable) {
				return
			}
		}

		fun getMarginParams(view: View): ViewGroup.MarginLayoutParams? {
			// Null when the view's layout params are absent or are not margin params.
			return view.layoutParams as? ViewGroup.MarginLayoutParams
		}
	}
}
