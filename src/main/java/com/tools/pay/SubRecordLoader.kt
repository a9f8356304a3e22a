/*
 * Queries subscription records, replaces the activity's records list, then attaches a new adapter
 * and toggles the empty view.
 */
package com.tools.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.ui.SubRecordActivity

/**
 * 订阅记录查询与RecyclerView填充
 */
class SubRecordLoader(private val activity: SubRecordActivity) {

    /**
     * 查询订阅记录并渲染
     */
    suspend fun load() {
        // A null result counts as no records, so the empty view becomes visible.
        val records = PaySdk.querySubscribeRecord() ?: emptyList()
        activity.records.clear()
        activity.records.addAll(records)

        activity.findViewById<RecyclerView>(R.id.recycler_view).adapter = SubRecordActivity.RecordAdapter(activity)
        activity.findViewById<View>(R.id.empty).visibility =
            if (activity.records.isEmpty()) View.VISIBLE else View.GONE
    }
}
