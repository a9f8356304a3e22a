package config

import android.content.Context
import android.content.SharedPreferences

/**
 * 应用级配置：上下文与本地偏好
 */
abstract class AiWriteConfig {
    abstract val context: Context

    fun prefs(): SharedPreferences = context.getSharedPreferences("ai_write_config", Context.MODE_PRIVATE)
}
