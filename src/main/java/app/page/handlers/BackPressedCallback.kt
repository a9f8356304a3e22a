package app.page.handlers

import androidx.activity.OnBackPressedCallback
import com.draritia.genie.presentation.page.ResultFragment

/** Back on the result page runs the page's own back handling (asks before cancelling a generation). */
class BackPressedCallback(private val fragment: ResultFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBackAction()
    }
}
