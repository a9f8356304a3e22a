package app.ui.picker

import androidx.lifecycle.ViewModelProvider
import app.page.handlers.AccountFragment
import app.viewmodel.SubscribeViewModel

/** kind 1 gives the settings page's SubscribeViewModel; target must be an AccountFragment. */
class ViewModelInitializer(private val kind: Int, private val target: Any) : () -> Any? {
    /**
     * kind is not read; the ViewModel is scoped to the fragment's lifetime.
     */
    override fun invoke(): Any? = ViewModelProvider(target as AccountFragment)[SubscribeViewModel::class.java]
}
