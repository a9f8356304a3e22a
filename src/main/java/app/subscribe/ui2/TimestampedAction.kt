/*
 * Base class whose equality depends only on its creation time in milliseconds. Two instances of
 * the same concrete class created in the same millisecond are equal, and hashCode is consistent
 * with that.
 */
package app.subscribe.ui2

/**
 * 带时间戳的 Action 基类
 * 用于检测重复的 Action（通过创建时间判断）
 */
abstract class TimestampedAction {
    val createdAt: Long = System.currentTimeMillis()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (other !is TimestampedAction) return false
        return createdAt == other.createdAt
    }

    final override fun hashCode(): Int {
        return createdAt.hashCode()
    }
}
