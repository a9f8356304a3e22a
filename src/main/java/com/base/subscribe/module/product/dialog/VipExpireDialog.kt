/*
 * Shows a membership-expiry dialog with a three-column feature grid, a subscribe button, and
 * either an ad-reward button or an ad-limit message, plus a close icon. In onCreate, colors and
 * drawables are read from themeStyle into fields. onCreateView inflates and binds the layout, and
 * onViewCreated builds the grid, pushes those fields onto the views and attaches the click
 * handlers. The public setters always store their value, and they also update the views once the
 * binding exists, so callers may use them before or after the view is created.
 */
package com.base.subscribe.module.product.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import ui.ExpireConfigHolder
import app.subscribe.ui2.ExpireOrExitClick
import app.subscribe.ui2.FeatureAdapter2
import app.subscribe.ui2.FinalStyleBackground
import app.subscribe.ui2.GridItemDecoration
import ui.SerializerCache
import app.subscribe.ui2.VipExpireCloseClick
import app.subscribe.ui2.VipExpirePayClick
import app.util.ClickUtils
import com.base.subscribe.AdCallback
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.dialog.BaseSubDialog
import phonelogin.ui.DensityUtil

class VipExpireDialog : BaseSubDialog() {

    var adCallback: AdCallback? = null


    /**
     * Stays uninitialised until onCreateView, so every setter checks isInitialized before touching
     * views.
     */
    private lateinit var viewBinding: SerializerCache

    /**
     * The adapter holds this same list instance, so setFeatureData changes it in place instead of
     * replacing it.
     */
    private val features = mutableListOf<FeatureInfo>()

    /**
     * This must be set before onCreate, because initTheme reads the attributes from this style at
     * that point.
     */
    @StyleRes
    var themeStyle = R.style.SubExpireDialog

    // widget
    private var adapter: FeatureAdapter2? = null

    // Theme
    @DrawableRes
    private var closeIcon: Drawable? = null

    @ColorInt
    private var background: Int = Color.WHITE

    @ColorInt
    private var titleColor: Int = Color.BLACK

    @ColorInt
    private var featureTitleTextColor: Int = Color.BLACK

    @ColorInt
    private var featureItemTextColor: Int = Color.BLACK

    @DrawableRes
    private var featureLeftIcon: Drawable? = null

    @DrawableRes
    private var featureRightIcon: Drawable? = null

    @ColorInt
    private var featureFooterTextColor: Int = Color.BLACK

    @DrawableRes
    private var featureFooterLineBackground: Drawable? = null

    @DrawableRes
    private var adSubButtonBackground: Drawable? = null

    @ColorInt
    private var adSubButtonTextColor: Int = Color.WHITE

    @DrawableRes
    private var adButtonBackground: Drawable? = null

    @ColorInt
    private var adButtonTextColor: Int = Color.WHITE

    /**
     * Text set here before onCreate is kept, because initTheme fills it from the theme only when
     * it is blank.
     */
    var adButtonText: String = ""
        set(value) {
            field = value
            if (::viewBinding.isInitialized) {
                viewBinding.tvAdButton.text = value
            }
        }

    @ColorInt
    private var adLimitTextColor: Int = Color.BLACK

    var adLimitText: String = ""
        set(value) {
            field = value
            if (::viewBinding.isInitialized) {
                viewBinding.tvAdLimit.text = value
            }
        }

    /**
     * Keeps the chosen button state so that setThemeStyle can apply it when the view is created
     * after showAdButtonObtain or showAdLimitText was called.
     */
    private var isAdLimit = false

    override fun bingPage(): String {
        return PaySdkManager.PAGE_EXIT_DIALOG
    }

    /**
     * Returns false while no dialog exists, for example before it has been created.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    override fun payChanelConfig(): PayChanelConfig {
        return ExpireConfigHolder.config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTheme()
    }

    private fun initFeatureList() {
        setLayoutManager()
        // The adapter is created once and then reused when the view is recreated, so it keeps the
        // item text color from its first creation.
        if (adapter == null) {
            adapter = FeatureAdapter2(features, featureItemTextColor)
        }
        viewBinding.featureList.adapter = adapter
    }

    private fun initTheme() {
        // attr is null when no context is attached, in which case every field keeps its declared
        // default.
        val attr = context?.theme?.obtainStyledAttributes(
            themeStyle, R.styleable.SubExpireDialog
        )
        attr?.run {
            closeIcon = getDrawable(R.styleable.SubExpireDialog_closeIcon)
                ?: AppCompatResources.getDrawable(
                    context!!, R.drawable.sub_vip_mult_close
                )  // 默认图标
            background = getColor(
                R.styleable.SubExpireDialog_contentBackground, Color.WHITE
            )
            // The theme title color is read only while titleColor holds -1. Otherwise the value
            // already in the field, either the black default or one from setTitleTextColor, stays.
            if (titleColor == -1) {
                titleColor = getColor(
                    R.styleable.SubExpireDialog_titleColor, Color.BLACK
                )
            }
            featureTitleTextColor = getColor(
                R.styleable.SubExpireDialog_featureTitleTextColor, Color.BLACK
            )
            featureItemTextColor = getColor(
                R.styleable.SubExpireDialog_featureItemTextColor, Color.BLACK
            )
            featureLeftIcon = getDrawable(R.styleable.SubExpireDialog_featureLeftIcon)
                ?: ColorDrawable(Color.BLACK)
            featureRightIcon = getDrawable(R.styleable.SubExpireDialog_featureRightIcon)
                ?: ColorDrawable(Color.BLACK)
            featureFooterTextColor = getColor(
                R.styleable.SubExpireDialog_featureFooterTextColor, Color.BLACK
            )
            featureFooterLineBackground = getDrawable(
                R.styleable.SubExpireDialog_featureFooterLineBackground
            ) ?: ColorDrawable(Color.BLACK)
            adSubButtonBackground = getDrawable(
                R.styleable.SubExpireDialog_adSubButtonBackground
            ) ?: ColorDrawable(Color.BLUE)
            adSubButtonTextColor = getColor(
                R.styleable.SubExpireDialog_adSubButtonTextColor, Color.WHITE
            )
            adButtonBackground = getDrawable(
                R.styleable.SubExpireDialog_adButtonBackground
            ) ?: ColorDrawable(Color.BLUE)
            adButtonTextColor = getColor(
                R.styleable.SubExpireDialog_adButtonTextColor, Color.WHITE
            )
            if (adButtonText.isBlank()) {
                // This goes through the property setter, which only stores the value here because
                // the binding does not exist yet during onCreate.
                adButtonText = getString(
                    R.styleable.SubExpireDialog_adButtonText
                ) ?: ""
            }
            adLimitTextColor = getColor(
                R.styleable.SubExpireDialog_adLimitTextColor, Color.BLACK
            )
            if (adLimitText.isBlank()) {
                adLimitText = getString(
                    R.styleable.SubExpireDialog_adLimitText
                ) ?: ""
            }
        }
    }

    /**
     * Called from initFeatureList and again from setFeatureData, so it must not stack decorations
     * on the list.
     */
    private fun setLayoutManager() {
        val context = context
        if (context != null) {
            val finalStyleBackground = FinalStyleBackground(context)
            finalStyleBackground.cornerRadius = DensityUtil.dpToPx(10)
            finalStyleBackground.background = ColorDrawable(Color.TRANSPARENT)
            val itemDecoration = GridItemDecoration(
                finalStyleBackground
            )
            // Removes index 0 once for each existing decoration. With two present, both are
            // removed, then one new one is added, so the count stays at 1.
            val count = viewBinding.featureList.itemDecorationCount
            for (i in 0 until count) {
                viewBinding.featureList.removeItemDecorationAt(0)
            }
            viewBinding.featureList.addItemDecoration(itemDecoration)
        }
        // With SPAN of 3, seven features lay out as three rows: 3, 3 and 1.
        val layoutManager = GridLayoutManager(context, SPAN)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        viewBinding.featureList.layoutManager = layoutManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so the returned view is attached by the fragment machinery rather
        // than here.
        val layoutView = inflater.inflate(
            R.layout.dialog_vip_expire, container, false
        )
        viewBinding = SerializerCache.bind(layoutView)
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order needs the binding from onCreateView and the theme fields read in onCreate.
        // setThemeStyle also sets the initial button visibility from isAdLimit.
        initFeatureList()
        setThemeStyle()
        setProductData()
        ClickUtils.setClickListener(viewBinding.btSub, VipExpirePayClick(this))
        ClickUtils.setClickListener(viewBinding.tvAdButton, ExpireOrExitClick(this, 0))
        ClickUtils.setClickListener(viewBinding.vipExitIvClose, VipExpireCloseClick(this))
    }

    private fun setProductData() {
        // Falls back to the string resource when exitProduct, its external data or btnText is
        // null.
        viewBinding.btSub.text = exitProduct?.external?.btnText ?: getString(
            R.string.string_sub_at_once
        )
    }

    /**
     * Before the view exists, this only fills the list, which initFeatureList then hands to the
     * adapter. After that, it rebuilds the layout manager and refreshes every item.
     */
    fun setFeatureData(features: List<FeatureInfo>) {
        this.features.clear()
        this.features.addAll(features)
        if (::viewBinding.isInitialized) {
            setLayoutManager()
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The stored color also applies when the view is created later, because setThemeStyle reads
     * this field.
     */
    fun setTitleTextColor(@ColorInt titleColor: Int) {
        this.titleColor = titleColor
        if (::viewBinding.isInitialized) {
            viewBinding.tvTitle.setTextColor(titleColor)
        }
    }

    /**
     * The button and the limit text are mutually exclusive, and this shows the ad button.
     */
    fun showAdButtonObtain() {
        isAdLimit = false
        if (::viewBinding.isInitialized) {
            viewBinding.tvAdLimit.visibility = View.GONE
            viewBinding.tvAdButton.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the limit message in place of the ad button.
     */
    fun showAdLimitText() {
        isAdLimit = true
        if (::viewBinding.isInitialized) {
            viewBinding.tvAdLimit.visibility = View.VISIBLE
            viewBinding.tvAdButton.visibility = View.GONE
        }
    }

    private fun setThemeStyle() {
        viewBinding.contentBox.setCardBackgroundColor(background)
        viewBinding.tvTitle.setTextColor(titleColor)
        viewBinding.ivFeatureLeft.setImageDrawable(featureLeftIcon)
        viewBinding.ivFeatureRight.setImageDrawable(featureRightIcon)
        viewBinding.tvFeatureTitle.setTextColor(featureTitleTextColor)
        viewBinding.tvRewardVip.setTextColor(featureFooterTextColor)
        viewBinding.lineLeft.background = featureFooterLineBackground
        viewBinding.lineRight.background = featureFooterLineBackground
        viewBinding.btSub.background = adSubButtonBackground
        viewBinding.btSub.setTextColor(adSubButtonTextColor)
        viewBinding.tvAdButton.background = adButtonBackground
        viewBinding.tvAdButton.setTextColor(adButtonTextColor)
        viewBinding.tvAdButton.text = adButtonText
        viewBinding.tvAdLimit.setTextColor(adLimitTextColor)
        viewBinding.tvAdLimit.text = adLimitText
        // These two lines give exactly one of the two views VISIBLE, based on isAdLimit.
        viewBinding.tvAdButton.visibility = if (!isAdLimit) View.VISIBLE else View.GONE
        viewBinding.tvAdLimit.visibility = if (isAdLimit) View.VISIBLE else View.GONE
    }

    val payChannel: Int
        get() = exitProduct?.sku?.payChannel ?: 1

    @Keep
    companion object {

        /**
         * Sets the number of grid columns used by setLayoutManager.
         */
        const val SPAN = 3

        @JvmStatic
        fun newInstance(
            source: String, payChanelConfig: PayChanelConfig = PayChanelConfig(
                arrayListOf(
                    0,
                    1
                )
            )
        ): VipExpireDialog {
            // This writes a shared holder before the instance exists, and payChanelConfig reads it
            // back. With several dialogs, the config from the most recent newInstance call is the
            // one returned.
            ExpireConfigHolder.config = payChanelConfig
            val expireDialog = VipExpireDialog()
            // The source is passed under the "source" key, so it survives fragment recreation with
            // the arguments bundle.
            expireDialog.arguments = Bundle().apply {
                putString("source", source)
            }
            return expireDialog
        }
    }
}
