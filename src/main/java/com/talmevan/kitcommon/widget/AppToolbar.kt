/*
 * A CardView-based title bar that inflates a layout holding a title, a back icon and trailing
 * text, and can stretch itself to sit under the status bar. The with_status_bar attribute read in
 * init, together with a status bar height resolved once at construction, decides whether onMeasure
 * adds that height to an exact height and whether onLayout shifts every child down by it. The
 * title, back-visibility and trailing-text accessors write straight into the lazily looked-up
 * views, so they depend on init having inflated the layout first.
 */
package com.talmevan.kitcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.talmevan.kitcommon.R
import com.talmevan.kitcommon.manager.KitCommManager
import app.layout.DrawableUtils
import app.layout.StatusBarHeightProvider
import app.page.handlers.FragmentClickListener

class AppToolbar(context: Context, attrs: AttributeSet?) : CardView(
    context, attrs, R.style.AppToolBar
) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val tvTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    val ivBack: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_back)
    }

    val tvMore: TextView by lazy {
        findViewById<TextView>(R.id.tv_more)
    }

    /**
     * 标题栏是否占用状态栏空间，若占用，标题栏会往下撑开
     */
    private val withStatusBar: Boolean

    /**
     * Resolved once in init; when the provider reports 0 it falls back to the
     * status_bar_default_height dimension.
     */
    private val statusBarHeight: Int

    fun getTitle(): String? {
        return tvTitle.text?.toString()
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        tvTitle.text = DrawableUtils.getString(resId)
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AppToolbar).apply {
            /**
             * true : toolbar 占用状态栏，会随着状态栏高度而变化
             * false : toolbar 不占用状态栏，不会变化，可以设置布局高度为固定值
             * */
            withStatusBar = getBoolean(R.styleable.AppToolbar_with_status_bar, false)
            // Release the TypedArray once the single attribute is read; withStatusBar stays false
            // when the attribute is absent.
            recycle()
        }
        statusBarHeight = StatusBarHeightProvider.getStatusBarHeight().let {
            if (it == 0) {
                KitCommManager.appContext.resources.getDimension(R.dimen.status_bar_default_height)
                    .toInt()
            } else {
                it
            }
        }

        // Inflate before wiring the click listener, because ivBack is a lazy findViewById and
        // would not find the icon before the layout is attached to this view.
        inflate(context, R.layout.layout_toolbar, this)
        ivBack.setOnClickListener(FragmentClickListener(1, this))
    }

    /**
     * 点击回退的监听
     * */
    var onBackClickListener: (() -> Unit)? = null

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(parentHeightMeasureSpec)
        val minHeight = MeasureSpec.getSize(parentHeightMeasureSpec)
        super.measureChild(
            child, parentWidthMeasureSpec,
            if (heightMode == MeasureSpec.EXACTLY && withStatusBar) {
                // The child gets the exact height minus the status bar: with an exact 240 and a
                // statusBarHeight of 72, the child is measured at exactly 168.
                val childHeight = minHeight - statusBarHeight
                MeasureSpec.makeMeasureSpec(childHeight, heightMode)
            } else {
                parentHeightMeasureSpec
            }
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each child is placed from statusBarHeight down to this view's full height and across its
        // full width, ignoring padding; with a measured height of 240 and statusBarHeight 72, the
        // child spans 72 to 240.
        if (withStatusBar) { //改变子View的位置从(0,0)到（0，状态栏高度）
            (0 until childCount).forEach {
                val child = getChildAt(it)
                child.layout(0, statusBarHeight, right - left, bottom - top)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (withStatusBar) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            var widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            var heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // Only an exact height grows by the status bar: an exact 168 with statusBarHeight 72
            // gives 240. Other modes keep the height that super.onMeasure already chose.
            heightSize = if (heightMode == MeasureSpec.EXACTLY) {
                statusBarHeight + heightSize
            } else {
                measuredHeight
            }
            setMeasuredDimension(widthSize, heightSize)
        }
    }

    /**
     * visible 若为 false ,则会隐藏回退按钮
     * */
    fun setBackVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the back icon also gives up its space in the layout.
        ivBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMoreText(@StringRes resId: Int) {
        tvMore.text = DrawableUtils.getString(resId)
    }

    fun setMoreText(text: String) {
        tvMore.text = text
    }
}
