/*
 * Base Fragment that takes its root view from the subclass's inflateView and calls initView once
 * that view exists. It owns a loading dialog tied to the hosting activity, which is hidden again
 * when the view is destroyed.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base: the subclass gives its root view in inflateView and wires it in initView.
 */
abstract class FragmentHost : Fragment() {
    /**
     * The lambda reads activity at each show, so a detached fragment shows nothing.
     */
    private val loading = LoadingDialogHost { activity }

    abstract fun inflateView(): View

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun showLoading() {
        loading.show()
    }

    fun hideLoading() {
        loading.hide()
    }

    override fun onDestroyView() {
        loading.hide()
        super.onDestroyView()
    }
}
