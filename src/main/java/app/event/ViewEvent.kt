package app.event

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One tool tile; action receives the tapped tool itself.
 */
data class ViewEvent(
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
    val action: (ViewEvent) -> Any?
)
