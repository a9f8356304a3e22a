/*
 * Puts SettingsAdapter into a real RecyclerView with one switch row and one text row and records
 * what each row's callback receives. The switch callback gets its position and the opposite of its
 * starting state, so a row built as true reports false. The text callback gets its position and
 * the item itself, read here through its title.
 */
package app.event

import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draritia.genie.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings tab's rows: a text row hands its tap on, the switch row asks for the opposite of its state. */
@RunWith(RobolectricTestRunner::class)
class SettingsListTest {
    @Test
    fun rowsReportTheirTaps() {
        val context = RuntimeEnvironment.getApplication()
        val taps = mutableListOf<String>()
        val items = listOf(
            RadioItem("Notifications", true) { pos, on -> taps += "switch $pos $on" },
            TextItem("About", false) { pos, item -> taps += "text $pos ${item.title}" },
        )
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = SettingsAdapter(items) }
        FrameLayout(context).addView(list, 400, 800)
        // Measuring and laying out makes the layout manager create both row views, which
        // getChildAt below needs.
        list.measure(400, 800); list.layout(0, 0, 400, 800)
        assertEquals("About", list.getChildAt(1).findViewById<TextView>(R.id.tv_title).text.toString())
        list.getChildAt(0).findViewById<RadioButton>(R.id.item_switch).performClick()
        list.getChildAt(1).performClick()
        assertEquals(listOf("switch 0 false", "text 1 About"), taps)
    }
}
