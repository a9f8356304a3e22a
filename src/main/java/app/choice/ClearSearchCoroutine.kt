/*
 * Resets the search UI: hides the cancel button and keyboard, empties and unfocuses the query
 * field, then refilters history with an empty query.
 */
package app.choice

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

suspend fun clearSearch(owner: ChatHistoryFragment) {
    val binding = owner.viewBinding
    binding.drawerLayout.tvCancel.visibility = View.GONE

    // requireActivity throws if the fragment is detached.
    val window = owner.fragment.requireActivity().window
    WindowCompat.getInsetsController(window, window.decorView)
        .hide(WindowInsetsCompat.Type.ime())

    binding.drawerLayout.editQueryWord.setText("")
    binding.drawerLayout.editQueryWord.clearFocus()

    owner.filterHistory("")
}
