/*
 * Climbs a context's chain of ContextWrapper base contexts until it meets the Application.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

/**
 * Finds the Application behind a context.
 */
object ApplicationResolver {
    @JvmStatic
    fun getApplication(context: Context): Application {
        if (context is Application) return context
        var current = context
        while (current is ContextWrapper) {
            if (current is Application) return current
            current = current.baseContext
        }
        // Reached when the chain ends at a context that is not a wrapper, with no Application met
        // on the way.
        throw IllegalStateException("Could not find an Application in the given context: $context")
    }
}
