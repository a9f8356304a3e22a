package base

/**
 * An ActivityHost that can show a loading indicator over its content.
 */
abstract class LoadingActivity : ActivityHost() {
    private val loading = LoadingDialogHost { this }

    fun showLoading() {
        // A finishing or destroyed activity cannot show a dialog window.
        if (!isFinishing && !isDestroyed) loading.show()
    }

    fun hideLoading() {
        loading.hide()
    }

    override fun onDestroy() {
        loading.hide()
        super.onDestroy()
    }
}
