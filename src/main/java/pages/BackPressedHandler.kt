package pages

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Back on a tool page: up the navigation stack, or closes the screen when the page is its start. */
class BackPressedHandler(private val fragment: Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // popBackStack returns false when the start page is showing; the activity then closes
        // instead.
        if (!fragment.findNavController().popBackStack()) fragment.requireActivity().finish()
    }
}
