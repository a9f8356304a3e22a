package phonelogin.ui

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * Colors are stored as strings, icons and backgrounds as file paths, except smsIcon and
 * secondDialogBtnCancelBackground, which are already Drawables. Every field is a non-null var; the
 * no-argument form starts them empty for the caller to fill in.
 */
data class OneKeyUiBean(
    var phoneNumberColor: String, //	手机号码字体颜色
    var phoneAuthColor: String, //	授权登录按钮字体颜色
    var selectedIconPath: String, //	协议勾选框图片 选中
    var unselectedIconPath: String, //	协议勾选框图片 未选中
    var userProtocolName: String, //	用户协议名称
    var privacyProtocolName: String, //	隐私协议名称
    var protocolContentColor: String, //	协议前文字颜色
    var protocolColor: String, //	协议文字颜色
    var loginBtnColorBackgroundFilePath: String, //	授权登录按钮背景
    var loginBtnText: String, //	登录按钮文字
    var loginBtnTextColor: String, //	登录按钮文字颜色
    var smsLoginContentText: String, //	短信登录文案
    var smsLoginContentColor: String, //	短信登录文字颜色
    var smsIcon: Drawable, //	短信icon
    var secondDialogTitleText: String, //	弹窗标题
    var secondDialogTitleColor: String, //	弹窗标题颜色
    var secondDialogContentColor: String, //	弹窗内容颜色
    var secondDialogBtnDoneText: String, //	弹窗登录按钮文字
    var secondDialogBtnDoneTextColor: String, //	弹窗登录按钮文字颜色
    var secondDialogBtnDoneBackgroundFilePath: String, //	弹窗登录按钮背景
    var secondDialogBtnCancelBackground: Drawable,
    var secondDialogBtnCancelText: String, //	弹窗取消登录按钮文字
    var secondDialogBtnCancelTextColor: String, //	弹窗取消登录按钮文字颜色

) {
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", ColorDrawable(), "", "", "", "", "", "",
        ColorDrawable(), "", "")
}
