/*
 * Builds a panel where the user either types or pastes text into an input or picks a local file,
 * then hands the fragment itself to an extraction handler. applyExtractor switches between the two
 * modes: it sets extractionType, highlights one of two labels, shows the cards for that mode and
 * recomputes whether textSecond is enabled. The mode fields and selectedFilePath are public and
 * mutable, so any handler given this fragment can reach them. applyExtractor reads binding, so it
 * can only run after createView has inflated it.
 */
package com.draritia.genie.presentation.page

import android.view.View
import app.databinding.EditorPanelBinding
import app.dialog.ActionHandlerExtractor
import app.util.click
import com.draritia.genie.R
import com.draritia.genie.data.model.ExtractionRequest
import pages.BackPressedHandler
import pages.BasePageFragment
import app.page.handlers.InputEnabledWatcher

class CopyWritingExtractorFragment : BasePageFragment() {
    lateinit var binding: EditorPanelBinding
    override fun createView(): View {
        binding = EditorPanelBinding.inflate(layoutInflater)
        // A missing bundle, missing key or null value all fall back to VideoLink, the same default
        // as the field.
        aiFunction = arguments?.getParcelable<AiFunction.AiExtractor>("function") ?: AiFunction.AiExtractor.VideoLink
        binding.titleBar.setTitleString(getString(R.string.copy_writing_extractor_title))
        binding.titleBar.backListener = {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.titleBar.rightListener = {
            StorageDialog.openStorage(this)
        }
        // The watcher is given the whole fragment rather than a single view.
        binding.inputEdit.addTextChangedListener(InputEnabledWatcher(this))
        // Runs once here so the initial highlight, cards and button state match the mode taken
        // from the arguments.
        applyExtractor(aiFunction)
        binding.textFirst.setOnClickListener{
            // A null clipboard result leaves the current input untouched.
            ClipboardUtils.getClipboardText(requireContext())?.let { text->
                binding.inputEdit.setText(text)
            }
        }
        binding.textThird.setOnClickListener{
            binding.inputEdit.setText("")
        }
        binding.rowSecond.setOnClickListener{
            OpenLocalUtil.openFileSelector(this)
        }
        binding.textSecond.click {
            ActionHandlerExtractor.onExtract(this)
        }
        binding.labelSecond.setOnClickListener{
            applyExtractor(AiFunction.AiExtractor.VideoLink)
        }
        binding.labelThird.setOnClickListener{
            applyExtractor(AiFunction.AiExtractor.LocalFile)
        }

        // Kept in a field so onDestroy can remove it; the fragment is passed as the lifecycle
        // owner to addCallback.
        backPressedCallback = BackPressedHandler(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        return binding.root
    }

    fun applyExtractor(extractor:AiFunction.AiExtractor){
        this.aiFunction = extractor
        when(extractor){
            is AiFunction.AiExtractor.VideoLink->{
                extractionType = ExtractionRequest.ExtractionType.VIDEO_LINK
                // The button is enabled only when the input holds text: an empty field gives
                // false, while any text, even a single space, gives true.
                binding.textSecond.isEnabled = binding.inputEdit.text.toString().isNotEmpty()
                binding.labelSecond.setBackgroundResource(R.drawable.bg_blue_radius_19)
                binding.labelSecond.setTextColor(binding.labelSecond.resources.getColor(android.R.color.white, null))
                binding.labelThird.setBackgroundResource(R.drawable.bg_white_radius_19)
                binding.labelThird.setTextColor(binding.labelThird.resources.getColor(R.color.black,null))

                // VideoLink shows the first and third cards and hides the second; the LocalFile
                // branch does the exact inverse.
                binding.cardFirst.visibility = View.VISIBLE
                binding.cardSecond.visibility = View.GONE
                binding.cardThird.visibility = View.VISIBLE
            }
            is AiFunction.AiExtractor.LocalFile->{
                extractionType = ExtractionRequest.ExtractionType.LOCAL_FILE
                // Enabled only once a path has been stored: both null and an empty string disable
                // the button.
                binding.textSecond.isEnabled = !selectedFilePath.isNullOrEmpty()
                binding.labelThird.setBackgroundResource(R.drawable.bg_blue_radius_19)
                binding.labelThird.setTextColor(binding.labelThird.resources.getColor(android.R.color.white, null))
                binding.labelSecond.setBackgroundResource(R.drawable.bg_white_radius_19)
                binding.labelSecond.setTextColor(binding.labelSecond.resources.getColor(R.color.black,null))

                binding.cardFirst.visibility = View.GONE
                binding.cardSecond.visibility = View.VISIBLE
                binding.cardThird.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::backPressedCallback.isInitialized) {
            backPressedCallback.remove()
        }
    }

    /**
     * Starts at VIDEO_LINK to agree with aiFunction's default; applyExtractor keeps the two in
     * step afterwards.
     */
    var extractionType: ExtractionRequest.ExtractionType = ExtractionRequest.ExtractionType.VIDEO_LINK
    private lateinit var backPressedCallback: BackPressedHandler
    var selectedFilePath: String? = null
    var pendingText: String? = null
    /**
     * Overwritten in createView from the arguments and again on every applyExtractor call.
     */
    var aiFunction:AiFunction.AiExtractor = AiFunction.AiExtractor.VideoLink
}
