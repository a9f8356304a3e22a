package com.draritia.genie.presentation.page

import app.chat.main.ActionDialogHandler
import app.dialog.NovelTypeActionHandler
import app.dialog.TopBarActionHandler
import app.message.HomeClickActionHandler
import app.message.MessageActionHandler
import app.page.handlers.AiWriteShortVideoHandler
import app.page.handlers.SwitchAction
import app.util.click

/**
 * DebugActivity's buttons whose handlers are R8-merged with the writing and chat pages (left out
 * with them), moved out of DebugActivity.initView. MessageActionHandler, LoginResultListener,
 * TimerClickAction are called in a form (X(this).handle()) no handler has.
 */
fun DebugActivity.initHandlerButtons(binding: app.databinding.ActivityDebugBinding) {
    binding.btChat.click {
        MessageActionHandler(this).handle()
    }
    binding.btIntensity.click {
        SwitchAction(1, this).invoke(it)
    }
    binding.btNovelStyle.click {
        AiWriteShortVideoHandler(1, this).invoke(it)
    }
    binding.btContentType.click {
        NovelTypeActionHandler(2, this).invoke(it)
    }
    binding.btStudent.click {
        TopBarActionHandler(1, this).invoke(it)
    }

    binding.btEssay.click {
        HomeClickActionHandler(2, this).invoke(it)
    }
    binding.btTextSpanTest.click {
        ActionDialogHandler(1, this).invoke(it)
    }
}
