package app.page.handlers

import app.analytics.Reporter2

// 通知切换处理器类，用于处理通知开关状态变化事件
class NotifyToggleHandler(val fragment: AccountFragment) : (Int, Boolean) -> Unit {

    // 当用户切换通知选项时被调用
    // @param id 位置参数，此处未使用
    // @param isChecked 开关的当前状态，true表示开启，false表示关闭
    override fun invoke(id: Int, isChecked: Boolean) {
        // 上报点击事件到分析系统
        Reporter2.reportEventWithParam(
            "click",
            "btn",
            "set_mene_notify"
        )
        // 调用Fragment的方法来处理通知开关状态的实际切换
        fragment.toggleNotification(isChecked)
    }
}
