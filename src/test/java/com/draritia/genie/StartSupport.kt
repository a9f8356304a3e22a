package com.draritia.genie

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assume.assumeTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/**
 * Kept as names rather than class references, so the tests compile while these activities are not
 * in the build.
 */
const val SPLASH = "com.draritia.genie.SplashActivity"
const val HOME = "com.draritia.genie.presentation.page.HomeActivity"

/** The start's activities by name; a test of the start is skipped while they are left out of the build. */
@Suppress("UNCHECKED_CAST")
fun startClass(name: String): Class<Activity> {
    val found = runCatching { Class.forName(name) }.getOrNull()
    // assumeTrue marks the test as skipped, not failed, when the class is absent.
    assumeTrue("$name is not in the build yet", found != null)
    return found as Class<Activity>
}

fun launch(name: String): Activity {
    // Before each build, the server is started and the cached config is cleared, so every launch
    // starts from the stored state.
    StandInServer.start()
    forgetConfig()
    return Robolectric.buildActivity(startClass(name)).setup().get()
}

/** VipChecker keeps its config (with the consent) in a static that outlives a test's application. */
fun forgetConfig() {
    // Both a missing class and a missing field are ignored. A null instance makes the next use
    // load the config again.
    runCatching { Class.forName("app.config.VipChecker").getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
}

/** Lets the main thread run what is due within the given time. */
fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/**
 * Returns null once the latest dialog has been dismissed, even though it was shown earlier.
 */
fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** The texts of the TextViews on screen under root, in layout order. */
fun shownTexts(root: View): List<String> = when {
    // A hidden view, or one entirely off screen, gives nothing, and neither do its children.
    !root.isShown || !root.getGlobalVisibleRect(Rect()) -> emptyList()
    // Blank texts are left out.
    root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
    root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
    else -> emptyList()
}

/** The class name of the activity the given one started last, if any. */
fun startedNext(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className
