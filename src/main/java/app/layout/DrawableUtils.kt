/*
 * Static resource helpers that read strings, text and drawables through KitCommManager.appContext,
 * so callers need no Context of their own.
 */
package app.layout

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.talmevan.kitcommon.manager.KitCommManager

/** Resources read through the application context that KitCommManager holds. */
object DrawableUtils {
    @JvmStatic
    fun getString(res: Int, vararg args: Any?): String = KitCommManager.appContext.getString(res, *args)

    @JvmStatic
    fun getDrawable(res: Int): Drawable? = ContextCompat.getDrawable(KitCommManager.appContext, res)

    @JvmStatic
    fun text(res: Int): CharSequence = KitCommManager.appContext.getText(res)

    /**
     * Gives the same result as getString with the same arguments.
     */
    @JvmStatic
    fun formatText(res: Int, vararg args: Any?): String = getString(res, *args)
}
