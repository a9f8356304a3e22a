/*
 * Debug screen that wires each button to one action object, built from an integer and this
 * activity and invoked with the clicked view. All wiring happens in initView. The layout is
 * inflated lazily, so initView and inflateView share one binding instance, whichever of them
 * touches it first.
 */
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
import app.page.handlers.AiWriteShortVideoHandler
import app.page.handlers.PageActionHandler
import app.page.handlers.SwitchAction
import app.page.handlers.SwitchCallback
import app.retain.LoginResultListener
import app.retain.TimerClickAction
import app.databinding.ActivityDebugBinding
import app.config.VipChecker
import app.page.handlers.InjectedActivityBase
import app.page.handlers.ProductStateHolder
import app.util.click

class DebugActivity : InjectedActivityBase() {

    /**
     * Both properties go through the same Lazy, so inflate runs once and every view reference
     * points into the same layout.
     */
    private val bindingLazy = lazy { ActivityDebugBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    /**
     * Nothing in this class assigns it, so it must be set from outside before it is read.
     */
    lateinit var config: VipChecker

    override fun initView() {
        // btChat's wiring stands in DebugActivityButtons: MessageActionHandler has no kind for this page.
        binding.btIntensity.click {
            // The integer is passed straight to the constructor. Button ids and handler class
            // names do not match, for example btNovelType goes to LoginResultListener, so trace
            // behavior through the constructor call, not the id.
            SwitchAction(1, this).invoke(it)
        }
        binding.btNovelType.click {
            LoginResultListener(2, this).invoke(it)
        }
        binding.btNovelStyle.click {
            AiWriteShortVideoHandler(1, this).invoke(it)
        }
        binding.btContentType.click {
            NovelTypeActionHandler(2, this).invoke(it)
        }
        binding.btLanguage.click {
            ReportTypeActionHandler(2, this).invoke(it)
        }
        binding.btTone.click {
            DialogActionHandler(1, this).invoke(it)
        }
        binding.btStudent.click {
            TopBarActionHandler(1, this).invoke(it)
        }

        binding.btEssay.click {
            ClickActionHandler(2, this).invoke(it)
        }
        binding.btDesiredContent.click {
            // Called as ClickAction(this).handle(); ProductStateHolder kind 0 is that handler.
            ProductStateHolder(0, this).invoke(it)
        }
        binding.btModelSelect.click {
            PageActionHandler(1, this).invoke(it)
        }
        binding.btAdvanced.click {
            MultiActionClickHandler(1, this).invoke(it)
        }
        binding.btTextSpanTest.click {
            ActionDialogHandler(1, this).invoke(it)
        }
        binding.btCopyWritingExtractor.click {
            SwitchCallback(1, this).invoke(it)
        }
        binding.btAsrMode.click {
            ChoiceAndSensitiveWordHandler(1, this).invoke(it)
        }
        binding.btReportType.click {
            // Unlike the other buttons, this action takes only the activity and is run through
            // handle(), so it never receives the clicked view.
            TimerClickAction(this).handle()
        }
    }

    /**
     * If initView has not yet touched binding, this first access triggers the inflate.
     */
    override fun inflateView(): View = binding.root
}
