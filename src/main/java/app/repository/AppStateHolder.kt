/*
 * Keeps the AI write UI config in a StateFlow and mirrors it to SharedPreferences as Gson JSON.
 * load must run first, since updateConfig persists only once prefs is set.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.ai.model.AiWriteUiConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 写作配置（模型、字数、风格、目标设置、强度）的状态与本地存储
 */
class AppStateHolder {

    private val state = MutableStateFlow(AiWriteUiConfig())
    private var prefs: SharedPreferences? = null

    val configFlow: StateFlow<AiWriteUiConfig> = state.asStateFlow()

    /** Reads the stored config; with none stored, the defaults of this context. */
    fun load(context: Context) {
        val store = context.getSharedPreferences("ai_write_ui_config", Context.MODE_PRIVATE)
        prefs = store
        // A stored string that Gson cannot parse falls back to the defaults, just as a missing one
        // does.
        state.value = store.getString("config", null)
            ?.let { runCatching { Gson().fromJson(it, AiWriteUiConfig::class.java) }.getOrNull() }
            ?: AiWriteUiConfig.AiWriteUiConfigDefaults.defaultConfig(context)
    }

    fun currentConfig(): AiWriteUiConfig = state.value

    fun updateConfig(config: AiWriteUiConfig) {
        state.value = config
        // Before load, prefs is null, so the new config reaches the flow but is not saved.
        prefs?.edit()?.putString("config", Gson().toJson(config))?.apply()
    }
}
