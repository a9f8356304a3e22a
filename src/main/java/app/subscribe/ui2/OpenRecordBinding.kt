package app.subscribe.ui2

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of fragment_open_record_layout (OpenRecordFrag binds it by hand). */
class OpenRecordBinding(private val rootView: ConstraintLayout, val netErr: NetErrBinding, val recyclerView: RecyclerView) : ViewBinding {
    /**
     * netErr is the nested binding of the included error block, not a view.
     */
    override fun getRoot() = rootView
}

/** View binding of layout_mirror_net_err, the network error block with its retry button. */
class NetErrBinding(val retry: AppCompatTextView, private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * The root of the included error block.
     */
    override fun getRoot() = rootView
}
