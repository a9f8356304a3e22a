package com.draritia.genie.presentation.page

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import app.page.handlers.SensitiveWordFragmentBase
import com.draritia.genie.R
import app.databinding.FormBinding
import app.media.TextInputUtils
import app.viewmodel.ModerationViewModel

class SensitiveWordDetectionFragment : SensitiveWordFragmentBase() {

    private lateinit var binding: FormBinding

    private val viewModel by viewModels<ModerationViewModel>()

    private var inputText: String = ""

    private val wordType: AiFunction.SensitiveWord = AiFunction.SensitiveWord

    /**
     * Counter limit passed to bindCounter for the input field; changing it changes the limit the
     * counter shows.
     */
    private val maxLength: Int = 2000

    override fun createRootView(): View {
        binding = FormBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initView() {
        binding.topBar.setTitleString(getString(R.string.top_sensitive))
        binding.topBar.setBackListener {
            // Back closes the whole hosting activity, not just this fragment.
            activity?.finish()
        }
        TextInputUtils.bindCounter(binding.etInput, binding.tvCharCount, maxLength, null)

        binding.btnClear.setOnClickListener {
            binding.etInput.setText("")
        }
        binding.btnPaste.setOnClickListener {
            // Pasted text goes in at the cursor instead of replacing the field, so existing input
            // is kept.
            pasteFromClipboard { result ->
                TextInputUtils.insertTextAtCursor(binding.etInput, result)
            }
        }
        binding.btnStartDetection.paint.isFakeBoldText = true
        binding.btnStartDetection.setOnClickListener {
            // Input that is empty or only whitespace sends no request, so no loading state or
            // result is shown for it.
            if (TextUtils.isEmpty(binding.etInput.text.toString().trim())) return@setOnClickListener
            requestModerationType()
        }
        viewModel.loading.observe(this, ::switchLoadingStatus)
        viewModel.result.observe(this, ::showResult)
        // Errors with a null message show no toast.
        viewModel.error.observe(this) { errorInfo ->
            errorInfo.msg?.let { errorMsg -> toast(errorMsg) }
        }
    }

}
