package app.event

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tool tile; onClick receives the tapped tool itself.
 */
data class AiTools(
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val onClick: (AiTools) -> Unit
)
