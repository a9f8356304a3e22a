/*
 * Dispatches on kind: 0 casts the argument to View and returns Unit, and any other kind passes it
 * as a PopUpToBuilder to NavOptionsBuilder.b and returns that result.
 */
package app.choice

import android.view.View
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

class NavigationLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            arg as View
            Unit
        }

        else -> {
            NavOptionsBuilder.b(arg as PopUpToBuilder)
        }
    }
}
