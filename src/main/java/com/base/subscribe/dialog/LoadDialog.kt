/*
 * A loading dialog that outside touches cannot close, and it loops a Lottie animation from a JSON
 * asset at 1.4x speed once created.
 */
package com.base.subscribe.dialog

import android.content.Context
import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import app.subscribe.ui2.SafeDialog
import com.base.subscribe.R

public class LoadDialog(context: Context) : SafeDialog(context, R.style.AppDialog) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setCanceledOnTouchOutside(false)
        this.setContentView(R.layout.loading_dialog_layout)
        val view: LottieAnimationView = this.findViewById(R.id.upload_lottie_animate)
        view.setAnimation("lottie_tts_loading.json")
        // -1 is Lottie's INFINITE value, so the animation repeats until the dialog goes away.
        view.repeatCount = -1
        view.speed = 1.4f
        view.playAnimation()
    }
}
