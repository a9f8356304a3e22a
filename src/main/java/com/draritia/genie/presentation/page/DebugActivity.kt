package com.draritia.genie.presentation.page

import android.view.View
import app.chat.main.ActionDialogHandler
import app.chat.main.ChoiceAndSensitiveWordHandler
import app.chat.main.MultiActionClickHandler
import app.dialog.DialogActionHandler
import app.dialog.NovelTypeActionHandler
import app.dialog.ReportTypeActionHandler
import app.dialog.TopBarActionHandler
import app.message.ClickActionHandler
import app.message.MessageActionHandler
import app.page.handlers.AiWriteShortVideoHandler
import app.page.handlers.ClickAction
import app.page.handlers.PageActionHandler
import app.page.handlers.SwitchAction
import app.page.handlers.SwitchCallback
import app.retain.LoginResultListener
import app.retain.TimerClickAction
import bindings.DebugBinding
import app.config.VipChecker
import app.page.handlers.InjectedActivityBase
import util.click

class DebugActivity : InjectedActivityBase() {

    /**
     * Kept as a Lazy so inflation waits until layoutInflater is usable, and initView and
     * getRootView share one binding instance.
     */
    private val bindingLazy = lazy { DebugBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var config: VipChecker

    /**
     * Each button builds a new handler on every click, passing this activity, so no handler state
     * carries over between clicks.
     */
    override fun initView() {
        binding.btChat.click {
            MessageActionHandler(this).handle()
        }
        binding.btIntensity.click {
            SwitchAction(this).handle()
        }
        binding.btNovelType.click {
            LoginResultListener(this).handle()
        }
        binding.btNovelStyle.click {
            AiWriteShortVideoHandler(this).handle()
        }
        binding.btContentType.click {
            NovelTypeActionHandler(this).handle()
        }
        binding.btLanguage.click {
            ReportTypeActionHandler(this).handle()
        }
        binding.btTone.click {
            DialogActionHandler(this).handle()
        }
        binding.btStudent.click {
            TopBarActionHandler(this).handle()
        }

        binding.btEssay.click {
            ClickActionHandler(this).handle()
        }
        binding.btDesiredContent.click {
            ClickAction(this).handle()
        }
        binding.btModelSelect.click {
            PageActionHandler(this).handle()
        }
        binding.btAdvanced.click {
            MultiActionClickHandler(this).handle()
        }
        binding.btTextSpanTest.click {
            ActionDialogHandler(this).handle()
        }
        binding.btCopyWritingExtractor.click {
            SwitchCallback(this).handle()
        }
        binding.btAsrMode.click {
            ChoiceAndSensitiveWordHandler(this).handle()
        }
        binding.btReportType.click {
            TimerClickAction(this).handle()
        }
    }

    /**
     * Returns the same lazily inflated root that initView wires, so listeners and the displayed
     * view match.
     */
    override fun getRootView(): View = binding.root

    companion object {
        const val DEFAULT_MODE = 0
    }
}
