/*
 * Shows an about screen from one lazily built ImageTextBinding: inflateBinding and onCreate share
 * that instance, and onCreate sets a fixed version label and makes a tap on image finish the
 * activity.
 */
package app.binding

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.binding2.ImageTextBinding
import com.talmevan.kitcommon.base.ActivityView

class AboutUsView: ActivityView<androidx.lifecycle.ViewModel>() {
    val binding: Lazy<ImageTextBinding> = lazy { AboutUsBindingFactory(this, 0).invoke() as ImageTextBinding }
    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return binding.value
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        binding.value.apply {
            text.text = "V1.0.0"
            image.setOnClickListener { activity.finish() }
        }
    }
}
