/*
 * Builds each home tab's custom view for a TabLayoutMediator: it inflates the home tab layout,
 * requires its icon and text1 children, then sets the tab's title and icon from the topic entry at
 * that position.
 */
package app.page.handlers

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.databinding.LayoutHomeTabBinding
import com.draritia.genie.R
import com.draritia.genie.presentation.page.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeTabConfigurator(
    private val activity: HomeActivity,
    private val topics: List<Triple<Int, Int, *>>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Static read that triggers HomeActivity's class initialization
        HomeActivity.initialTab
        tab.view.setOnLongClickListener(ProtocolSpan())
        val root = activity.layoutInflater.inflate(R.layout.layout_home_tab, null, false)
        // TabLayout fills a custom view's text1 and icon children with the tab's text and icon, so
        // a layout lacking either fails at once, naming the missing ID.
        val icon = ViewBindings.findChildViewById<AppCompatImageView?>(root, android.R.id.icon)
        if (icon == null) throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(android.R.id.icon)}"
        )
        val label = ViewBindings.findChildViewById<AppCompatTextView?>(root, android.R.id.text1)
        if (label == null) throw NullPointerException(
            "Missing required view with ID: ${root.resources.getResourceName(android.R.id.text1)}"
        )

        LayoutHomeTabBinding(root as LinearLayout)
        // Both values are resource IDs; a position at or past topics.size throws.
        tab.setText(topics[position].first)
        tab.setIcon(topics[position].second)
        tab.customView = root
    }
}
