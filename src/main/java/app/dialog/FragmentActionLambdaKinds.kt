package app.dialog

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.draritia.genie.presentation.page.AIWriteFragment
import kotlin.sequences.`SequencesKt___SequencesKt$minus$4`

/** Kinds 1 (no caller; needs WritingStyle and ArticleConfigViewModel.updateStyle, missing), 3 and the rest (R8 names of Room and kotlin) of FragmentActionLambda. */
class FragmentActionLambdaKinds(kindInput: Int, targetInput: Any) : Function1<Any?, Any?> {
    private val kind = kindInput
    private val target = targetInput
    /**
     * Dispatch is by kind alone. A target or argument of the wrong type for that kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        if (kind == 1) {
            // Writing style chosen
            val style = p1 as WritingStyle
            val frag = target as AIWriteFragment
            // Only the style's value reaches the view model, not the WritingStyle itself.
            frag.viewModel.updateStyle(style.value)
            return Unit
        }
        // Only kind 3 hands back the call's result; kinds 0–2 return Unit.
        if (kind == 3) {
            // Kind 3 needs a RoomDatabase target and a SupportSQLiteDatabase argument.
            return RoomDatabase.e(
                target as RoomDatabase,
                p1 as SupportSQLiteDatabase
            )
        }
        // Every kind other than 0–3 ends up here.
        return `SequencesKt___SequencesKt$minus$4`.a(target as List<*>, p1)
    }
}
