package base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: the subclass gives its root view in inflateView and wires it in initView.
 */
abstract class ActivityHost : AppCompatActivity() {

    abstract fun inflateView(): View

    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated after super.onCreate, and initView runs only once it is the content
        // view.
        setContentView(inflateView())
        initView()
    }
}
