package app.analytics

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Umeng under Robolectric (named in robolectric.properties for every test): its classes carry no stack
 * maps and fail verification unless Robolectric instruments them, and its SDK would reach its servers,
 * so these record what Umeng is given.
 */
@Implements(MobclickAgent::class)
class ShadowMobclickAgent {
    companion object {
        /**
         * This list is static and lives across tests, so each test must clear it.
         */
        val events = mutableListOf<Pair<String, Map<String, String>?>>()
        @JvmStatic @Implementation fun onEvent(c: Context, key: String) { events += key to null }
        @JvmStatic @Implementation fun onEvent(c: Context, key: String, map: Map<String, String>) { events += key to map }
        /**
         * This is a no-op, so the call does not reach the real SDK.
         */
        @JvmStatic @Implementation fun setPageCollectionMode(mode: MobclickAgent.PageMode) {}
    }
}

@Implements(UMConfigure::class)
class ShadowUMConfigure {
    companion object {
        var appKey: String? = null
        @JvmStatic @Implementation fun preInit(c: Context, key: String, channel: String) {}
        /**
         * Only init records the key; preInit leaves appKey untouched.
         */
        @JvmStatic @Implementation fun init(c: Context, key: String, channel: String, type: Int, secret: String) { appKey = key }
        @JvmStatic @Implementation fun setProcessEvent(on: Boolean) {}
        @JvmStatic @Implementation fun setLogEnabled(on: Boolean) {}
    }
}
