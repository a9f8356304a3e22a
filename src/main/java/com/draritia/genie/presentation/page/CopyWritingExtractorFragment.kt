package com.draritia.genie.presentation.page

import android.view.View
import bindings.FragmentCopyWritingExtractorBinding
import clicks.ClickBinder
import com.draritia.genie.R
import com.draritia.genie.data.model.ExtractionRequest
import pages.BackPressedHandler
import pages.BasePageFragment
import app.page.handlers.InputEnabledWatcher

class CopyWritingExtractorFragment : BasePageFragment() {
    private lateinit var binding: FragmentCopyWritingExtractorBinding
    override fun createView(): View {
        binding = FragmentCopyWritingExtractorBinding.inflate(layoutInflater)
        // A missing or absent "function" argument falls back to VideoLink, so the page always
        // opens in one of the two modes.
        extractor = arguments?.getParcelable<AiFunction.AiExtractor>("function") ?: AiFunction.AiExtractor.VideoLink
        binding.topBar.setTitleString(getString(R.string.copy_writing_extractor_title))
        binding.topBar.setBackListener{
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.topBar.setRightListener{
            StorageDialog.openStorage(this)
        }
        // The watcher is attached before applyExtractor runs, so the enabled state set there is
        // the starting point that later text edits adjust.
        binding.etVideoLink.addTextChangedListener(InputEnabledWatcher(this))
        // Applies the initial mode once the views exist, which sets the tab colours, card
        // visibility and the extract button's enabled state together.
        applyExtractor(extractor)
        binding.btnPaste.setOnClickListener{
            ClipboardUtils.getClipboardText(requireContext())?.let { text->
                binding.etVideoLink.setText(text)
            }
        }
        binding.btnClear.setOnClickListener{
            binding.etVideoLink.setText("")
        }
        binding.layoutUploadArea.setOnClickListener{
            OpenLocalUtil.openFileSelector(this)
        }
        ClickBinder.bindClick(binding.btnExtract){
            ExtractButtonHandler(this).handle()
        }
        binding.tvVideoLink.setOnClickListener{
            applyExtractor(AiFunction.AiExtractor.VideoLink)
        }
        binding.tvLocalFile.setOnClickListener{
            applyExtractor(AiFunction.AiExtractor.LocalFile)
        }

        backPressedCallback = BackPressedHandler(this)
        // Registering with this fragment as lifecycle owner ties the callback's active state to
        // the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        return binding.root
    }

    /**
     * Each branch must update every tab, card and the button, because switching modes never resets
     * views the other branch changed.
     */
    fun applyExtractor(extractor:AiFunction.AiExtractor){
        this.extractor = extractor
        when(extractor){
            is AiFunction.AiExtractor.VideoLink->{
                extractionType = ExtractionRequest.ExtractionType.VIDEO_LINK
                // Re-evaluated on every switch to the link mode, so text typed earlier re-enables
                // the button without a new edit.
                binding.btnExtract.isEnabled = binding.etVideoLink.text.toString().isNotEmpty()
                binding.tvVideoLink.setBackgroundResource(R.drawable.bg_blue_radius_19)
                binding.tvVideoLink.setTextColor(binding.tvVideoLink.resources.getColor(android.R.color.white, null))
                binding.tvLocalFile.setBackgroundResource(R.drawable.bg_white_radius_19)
                binding.tvLocalFile.setTextColor(binding.tvLocalFile.resources.getColor(R.color.black,null))

                binding.cardVideoLink.visibility = View.VISIBLE
                binding.cardLocalFile.visibility = View.GONE
                binding.cardExample.visibility = View.VISIBLE
            }
            is AiFunction.AiExtractor.LocalFile->{
                extractionType = ExtractionRequest.ExtractionType.LOCAL_FILE
                // In file mode the button stays disabled while no file path is held, including a
                // null or empty path.
                binding.btnExtract.isEnabled = !selectedFilePath.isNullOrEmpty()
                binding.tvLocalFile.setBackgroundResource(R.drawable.bg_blue_radius_19)
                binding.tvLocalFile.setTextColor(binding.tvLocalFile.resources.getColor(android.R.color.white, null))
                binding.tvVideoLink.setBackgroundResource(R.drawable.bg_white_radius_19)
                binding.tvVideoLink.setTextColor(binding.tvVideoLink.resources.getColor(R.color.black,null))

                binding.cardVideoLink.visibility = View.GONE
                binding.cardLocalFile.visibility = View.VISIBLE
                binding.cardExample.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // createView may never have run, so the lateinit callback is checked before removal to
        // avoid UninitializedPropertyAccessException.
        if (::backPressedCallback.isInitialized) {
            backPressedCallback.remove()
        }
    }

    private var extractionType: ExtractionRequest.ExtractionType = ExtractionRequest.ExtractionType.VIDEO_LINK
    private lateinit var backPressedCallback: BackPressedHandler
    private var selectedFilePath: String? = null
    private var pendingText: String? = null
    private var extractor:AiFunction.AiExtractor = AiFunction.AiExtractor.VideoLink
}
