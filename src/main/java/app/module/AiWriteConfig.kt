package app.module

import android.content.Context

/**
 * The application context the DI graph is built with.
 */
class AiWriteConfig(val context: Context)
