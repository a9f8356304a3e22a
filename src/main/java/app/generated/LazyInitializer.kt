/*
 * Acts as a lazy initializer: currentId selects what invoke builds from obj. Id 0 wraps an
 * AppDatabase_Impl in a WritingRecordDao. Id 1 inflates the debug activity layout and binds its
 * views into an ActivityDebugBinding. obj must have the type its id expects, or the cast throws
 * ClassCastException. Any other id throws IllegalArgumentException.
 */
package app.generated

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ActivityDebugBinding
import com.draritia.genie.R
import com.draritia.genie.data.datasource.local.AppDatabase_Impl
import com.draritia.genie.presentation.page.DebugActivity
import writing.data.WritingRecordDao

class LazyInitializer(
    private val currentId: Int,  // 区分不同的 lazy
    private val obj: Any
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (currentId) {
            // Each call to invoke builds a new instance; nothing is cached here.
            0 -> WritingRecordDao(obj as AppDatabase_Impl)  // lazy 0
            1 -> {
                // Inflated with no parent and not attached, so inflate is the layout root itself,
                // which the binding later casts to ConstraintLayout.
                val inflate = (obj as DebugActivity).layoutInflater.inflate(R.layout.activity_debug, null, false)
                // id of the view being looked up; reported when that view is missing
                var id = R.id.btAdvanced
                // The do-while(false) runs once and serves only as an exit. A lookup that returns
                // null breaks out with id still naming the missing view, and control falls through
                // to the throw below. Lookups run in the listed order, so only the first missing
                // view is reported.
                bind@ do {
                    val btAdvanced = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btAsrMode
                    val btAsrMode = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btChat
                    val btChat = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btContentType
                    val btContentType = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btCopyWritingExtractor
                    val btCopyWritingExtractor = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btDesiredContent
                    val btDesiredContent = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btEssay
                    val btEssay = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btIntensity
                    val btIntensity = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btLanguage
                    val btLanguage = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btModelSelect
                    val btModelSelect = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btNovelStyle
                    val btNovelStyle = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btNovelType
                    val btNovelType = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btReportType
                    val btReportType = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btStudent
                    val btStudent = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btTextSpanTest
                    val btTextSpanTest = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.btTone
                    val btTone = ViewBindings.findChildViewById<AppCompatButton>(inflate, id) ?: break@bind
                    id = R.id.flow
                    // The Flow must exist but is not passed to the binding constructor.
                    ViewBindings.findChildViewById<Flow>(inflate, id) ?: break@bind
                    // Reached only when every view was found; returning here skips the throw.
                    return ActivityDebugBinding(inflate as ConstraintLayout, btAdvanced, btAsrMode, btChat,
                        btContentType, btCopyWritingExtractor, btDesiredContent, btEssay, btIntensity,
                        btLanguage, btModelSelect, btNovelStyle, btNovelType, btReportType, btStudent, btTextSpanTest, btTone,
                    )
                } while (false)
                // getResourceName turns the stored id into the resource name of the first view
                // that was missing.
                throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
            }
            // lazy 2 (NavHostFragment's R8-merged initializer) is in LazyInitializerKinds.
            else -> throw IllegalArgumentException("id $currentId")
        }
    }
}
