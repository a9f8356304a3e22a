package app.dialog

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.model.AiModel
import com.draritia.genie.presentation.page.AIWriteFragment

/** Action 1 of NovelTypeActionHandler (app.model.AiModel and AIWriteFragment.viewModel.setWritingGenre, missing) and its last action (RoomDatabase.a, an R8 name of Room). */
class NovelTypeActionHandlerKinds(private val action: Int, private val context: Any?) : (Any?) -> Any? {

    override fun invoke(data: Any?): Any? {
        val ctx = context

        return when (action) {
            1 -> {
                // This cast smart-casts data to AiModel for the lines below and throws on any
                // other payload.
                data as AiModel

                val fragment = ctx as AIWriteFragment
                // The output length is set on the fragment before the genre id goes to the view
                // model.
                fragment.maxOutputLength = data.maxOutputLength
                fragment.viewModel.setWritingGenre(data.id)
                // Unit is returned explicitly so that every branch of the when yields a value for
                // the Any? result.
                Unit
            }
            else -> RoomDatabase.a(ctx as () -> Any?, data as SQLiteConnection)
        }
    }
}
