/*
 * One callback whose action, fixed at construction, decides how the incoming value is used with
 * the held context. Action 1 passes a writing config to the fragment's view model, and 4 and 6
 * hand both values on to library members. Action 5 fills a builder, and any other action updates a
 * WebViewActivity's pending flag from a Boolean.
 */
package app.dialog

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import com.draritia.genie.presentation.page.AIWriteFragment
import com.product.base.ui.WebViewActivity
import kotlin.text.`MatcherMatchResult$groups$1`
import serial.internal.O0_2

/** Actions 1 (WritingConfigDialog, AIWriteFragment.viewModel.updateWritingConfig: missing), 4-6 (R8 names of Room, kotlinx.serialization and kotlin.text) and the last (com.product.base.ui.WebViewActivity, missing) of ReportTypeActionHandler. */
class ReportTypeActionHandlerKinds(private val action: Int, private val context: Any?) : (Any?) -> Any? {

    override fun invoke(data: Any?): Any? {
        val ctx = context

        // Each branch casts context and data to its own types; a mismatch throws
        // ClassCastException.
        return when (action) {
            1 -> {
                data as WritingConfigDialog.AiConfig

                val fragment = ctx as AIWriteFragment
                fragment.viewModel.updateWritingConfig(
                    data.writingMethod,
                    data.writingGenre,
                    data.writingTopic
                )
                Unit
            }
            4 -> RoomDatabase.f(ctx as RoomDatabase, data as DatabaseConfiguration)
            5 -> {
                val builder = data as j4.a_2
                j4.a_2.a(builder, "type", O0_2.b)
                val serializer = ctx as h4.f_2
                // The element name embeds the simple name of serializer.a: for a class named Shape
                // it reads kotlinx.serialization.Polymorphic<Shape>.
                j4.a_2.a(
                    builder,
                    "value",
                    j4.k_2.b(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                        j4.l_2.a_2.a,
                        arrayOf<j4.f_2>(),
                        j4.j_2()
                    )
                )
                builder.b = serializer.b
                Unit
            }
            6 -> {
                val intValue = data as Int
                `MatcherMatchResult$groups$1`.b(ctx as `MatcherMatchResult$groups$1`, intValue)
            }
            else -> {
                val booleanValue = data as Boolean
                val activity = ctx as WebViewActivity
                // Only true changes the activity, clearing isPending; false leaves the flag as it
                // was.
                if (booleanValue) {
                    activity.isPending = false
                } else {
                    activity.isPending
                }
                Unit
            }
        }
    }
}
