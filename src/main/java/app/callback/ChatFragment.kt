/*
 * Supplies BaseFragment with a view and two view models. One is scoped to this fragment; the
 * other, HostViewModel, comes from the parent fragment or activity so the host's state is shared.
 */
package app.callback

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.choice.ChatViewModel as HostViewModel
import com.talmevan.kitcommon.base.BaseFragment
import com.talmevan.kitcommon.base.FragmentView

class ChatFragment : BaseFragment() {
    lateinit var controller: Retryable

    /**
     * Created on the first provideView call and reused after that.
     */
    private val viewLazy = lazy { SingleHomeFragment() }

    // View model owned by the parent fragment
    private val viewModelLazy = kotlin.run {
        // The parent fragment, or the activity when the fragment sits directly in one (MainChatView).
        val get_owner = FragmentAction(0, this)
        // The owner is resolved only on first use, because requireActivity throws if the fragment
        // is not attached; the unsynchronized lazy expects that first read on a single thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {
            get_owner.invoke() as ViewModelStoreOwner
        }

        // The store always comes from the owner; extras and factory come from the owner when it
        // provides defaults, otherwise from empty extras and this fragment's own factory.
        createViewModelLazy(HostViewModel::class, {
            ownerLazy.value.viewModelStore
        }, {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }, {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
    }

    companion object {}

    override fun bindViewModel(): ViewModel {
        return ViewModelProvider(this)[ChatViewModel::class.java]
    }

    override fun provideView(): FragmentView<*, *> {
        return viewLazy.value
    }

    override fun bindActivityViewModel(): ViewModel {
        return viewModelLazy.value
    }

}
