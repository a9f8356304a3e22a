package app.retain

import android.view.View
import android.widget.Toast
import com.draritia.genie.R
import com.draritia.genie.presentation.page.ResultFragment

/**
 * The result page's report button (ResultFragment builds it with kind 4). Written from that caller,
 * as the class is named there and found nowhere else: the report is taken with the page's
 * "toast_report" message.
 */
class ReportClickListener(private val kind: Int, private val target: Any) : (View) -> Unit {
    /**
     * kind is not checked. Every click shows the report toast, and target must be a
     * ResultFragment.
     */
    override fun invoke(view: View) {
        val fragment = target as ResultFragment
        Toast.makeText(fragment.requireContext(), R.string.toast_report, Toast.LENGTH_SHORT).show()
    }
}
