package com.draritia.genie.presentation.page

import app.message.MessageActionHandler
import app.util.click

/**
 * DebugActivity's chat button, moved out of DebugActivity.initView: it calls MessageActionHandler in a
 * form (X(this).handle()) the handler doesn't have, and none of its kinds serves the debug page.
 */
fun DebugActivity.initHandlerButtons(binding: app.databinding.ActivityDebugBinding) {
    // Each click builds a new MessageActionHandler bound to this activity.
    binding.btChat.click {
        MessageActionHandler(this).handle()
    }
}
