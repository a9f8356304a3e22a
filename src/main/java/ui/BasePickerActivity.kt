package ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

/** Base of the picker screen: the content view comes from createContentView, then initView wires it. */
abstract class BasePickerActivity : FragmentActivity() {
    abstract fun createContentView(): View

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, so the views it wires already exist.
        setContentView(createContentView())
        initView()
    }
}
