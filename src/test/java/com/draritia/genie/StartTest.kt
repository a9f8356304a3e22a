package com.draritia.genie

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File

/**
 * Starts the program: the launcher activity the manifest names, through the consent, to the home
 * screen and its tabs; prints what each screen shows and saves screenshots under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun start() {
        StandInServer.start()
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test when the package declares no launcher activity or more than one,
        // instead of quietly picking one.
        val launcher = context.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        forgetConfig()
        val splash = Robolectric.buildActivity(startClass(launcher)).setup().get()
        val dialog = shownDialog()!!
        show("consent", dialog.window!!.decorView)
        dialog.findViewById<TextView>(R.id.cac_privacy_confirm).performClick()
        // Five seconds of main-looper time lets the delayed work queued by the consent click run
        // before the test reads what the splash started.
        idle(5)

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HOME, next.component!!.className)
        // Building home from the captured intent keeps whatever extras the splash put on it.
        val home = Robolectric.buildActivity(startClass(HOME), next).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        for (position in 0 until tabs.tabCount) {
            tabs.getTabAt(position)!!.select()
            idle()
            show("home-tab$position", home)
        }
        // Tab 0 is selected again so that the final "home" shot shows the first tab.
        tabs.getTabAt(0)!!.select()
        idle()
        show("home", home)
    }

    private fun show(name: String, activity: Activity) = show(name, activity.window.decorView)

    private fun show(name: String, root: View) {
        println("== $name: " + shownTexts(root).joinToString(" | "))
        // An un-laid-out view reports width or height 0, and Bitmap.createBitmap rejects 0, so a
        // 1080x1920 canvas is used instead.
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target/ directory must already exist relative to the working directory. The quality
        // of 100 has no effect on lossless PNG.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
