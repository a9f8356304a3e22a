/*
 * Builds, once per instance, the list of input rows for one AI article function. The AiArticle
 * variant passed to the constructor decides which rows go into curOptionModList, and their order
 * is the order they are added. There are three kinds of row: select rows carry a label resource
 * and an OptionType, text rows also carry a hint resource and sometimes a length argument, and
 * model rows carry only a label. params, selectedModel and userInput are plain mutable state kept
 * beside the list. The list is built during construction, after params exists, so the order of the
 * property declarations matters.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.event.ModelItem as AiModuleItem
import app.event.CustomTextItem
import app.event.SelectItem as OptionSelectItem
import com.draritia.genie.R
import com.draritia.genie.presentation.page.AiFunction

/**
 * function is fixed for the instance, so the option list below never changes after construction;
 * showing a different article type takes a new ViewModel.
 */
class AiArticleViewModel(val function: AiFunction.AiArticle) : ViewModel() {
    /**
     * String key–value pairs. The initializer of curOptionModList clears this map, which works
     * only because this property is declared and initialized first; moved below it, that clear()
     * would hit an uninitialized field at construction.
     */
    val params = hashMapOf<String, String>()
    /**
     * Starts as "deepseek-r1", the same value ArticleConfigViewModel.selectModel falls back to
     * when it gets an unknown model value.
     */
    var selectedModel = "deepseek-r1" // 默认选中项
    var userInput = ""
    /**
     * Evaluated once by run while the instance initializes, not on each read, so every read
     * returns the same ArrayList. Within each branch, any select rows come before the text rows,
     * and every branch except Novel ends with an AiModuleItem.
     */
    val curOptionModList = run {
        // On construction params has just been created, so this clears an empty map.
        params.clear()
        // Typed as app.event.Adapter so OptionSelectItem, CustomTextItem and AiModuleItem rows can
        // share one list.
        val list = arrayListOf<app.event.Adapter>()
        // Rows per branch: Novel 4, Essay 8, Media 5, ShortVideo 5, WorkReport 3, SpeechScript 4,
        // ShortVideoTopic 2, ShortVideoCopyWriting 4, DouYinGoodsTopic 3, ThesisOutline 3,
        // ThesisChooseTopic 2, ThesisStartTopic 4.
        when (function) {
            // Novel is the only branch that adds no AiModuleItem, so it gets no model row. Its
            // word-count row comes before the key text row, which is limited with countLimit =
            // 500.
            AiFunction.AiArticle.Novel -> {
                //小说
                list.add(OptionSelectItem(R.string.article_novel_genre, OptionType.NOVEL_TYPE))
                list.add(OptionSelectItem(R.string.article_novel_style, OptionType.NOVEL_STYLE))
                // WORD_COUNT rows, here and in every other branch, pass no length argument, so
                // they use CustomTextItem's default.
                list.add(
                    CustomTextItem(
                        R.string.article_result_count,
                        OptionType.WORD_COUNT,
                        R.string.article_result_count_hint
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_novel_key,
                        OptionType.USER_INPUT,
                        R.string.article_novel_key_hint,
                        countLimit = 500
                    )
                )
            }

            // Essay has the most rows: five selects, then the key text, then word count, then the
            // model row. Unlike Novel, the key text comes before the word count.
            AiFunction.AiArticle.Essay -> {
                list.add(
                    OptionSelectItem(
                        R.string.article_select_content,
                        OptionType.ESSAY_CONTENT
                    )
                )
                // The same label and LANGUAGE type also appear in Media and SpeechScript.
                list.add(OptionSelectItem(R.string.article_select_language, OptionType.LANGUAGE))
                // Media uses the same tone label but a different type (NEW_MEDIA_TONE), so two
                // rows with this label can be told apart only by their OptionType.
                list.add(OptionSelectItem(R.string.article_select_tone, OptionType.ESSAY_TONE))
                list.add(
                    OptionSelectItem(
                        R.string.article_student_category,
                        OptionType.ESSAY_STUDENT_LEVEL
                    )
                )
                list.add(
                    OptionSelectItem(
                        R.string.article_essay_medium,
                        OptionType.ESSAY_TYPE
                    )
                )
                // The 200 is passed positionally as the fourth argument, where other rows name
                // countLimit.
                list.add(
                    CustomTextItem(
                        R.string.article_essay_key,
                        OptionType.USER_INPUT,
                        R.string.article_essay_key_hint,
                        200
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_result_count,
                        OptionType.WORD_COUNT,
                        R.string.article_result_count_hint
                    )
                )
                // The model row goes last, after all the inputs.
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            // Media has no WORD_COUNT row, and its tone row comes before language, the reverse of
            // Essay.
            AiFunction.AiArticle.Media -> {
                list.add(
                    OptionSelectItem(
                        R.string.article_wanted_content,
                        OptionType.NEW_MEDIA_DESIRED_CONTENT
                    )
                )
                list.add(OptionSelectItem(R.string.article_select_tone, OptionType.NEW_MEDIA_TONE))
                list.add(OptionSelectItem(R.string.article_select_language, OptionType.LANGUAGE))
                list.add(
                    CustomTextItem(
                        R.string.article_media_key,
                        OptionType.USER_INPUT,
                        R.string.article_media_key_hint,
                        200
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            // Same layout as Novel (two selects, word count, key text with countLimit = 500),
            // reusing the Novel key label and hint, plus a model row at the end.
            AiFunction.AiArticle.ShortVideo -> {
                list.add(
                    OptionSelectItem(
                        R.string.article_wanted_content,
                        OptionType.SHORT_VIDEO_TYPE
                    )
                )
                list.add(
                    OptionSelectItem(
                        R.string.article_setting_style,
                        OptionType.SHORT_VIDEO_STYLE
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_result_count,
                        OptionType.WORD_COUNT,
                        R.string.article_result_count_hint
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_novel_key,
                        OptionType.USER_INPUT,
                        R.string.article_novel_key_hint,
                        countLimit = 500
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            // One select, then one USER_INPUT text row with countLimit = 500, then the model row.
            AiFunction.AiArticle.WorkReport -> {
                list.add(
                    OptionSelectItem(
                        R.string.article_work_report_select_type,
                        OptionType.REPORT_TYPE
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_work_report_content,
                        OptionType.USER_INPUT,
                        R.string.article_work_report_content_hint,
                        countLimit = 500
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            AiFunction.AiArticle.SpeechScript -> {
                list.add(OptionSelectItem(R.string.article_select_language, OptionType.LANGUAGE))
                // SPEECH_BACKGROUND is a second free-text row alongside USER_INPUT; both use
                // countLimit = 500.
                list.add(
                    CustomTextItem(
                        R.string.article_speech_script_place,
                        OptionType.SPEECH_BACKGROUND,
                        R.string.article_speech_script_place_hint,
                        countLimit = 500
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_speech_script_content_key,
                        OptionType.USER_INPUT,
                        R.string.article_speech_script_content_key_hint,
                        countLimit = 500
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            // One text row plus the model row; together with ThesisChooseTopic this is the
            // smallest set, at two rows.
            AiFunction.AiArticle.ShortVideoTopic -> {
                list.add(
                    CustomTextItem(
                        R.string.article_short_video_content,
                        OptionType.USER_INPUT,
                        R.string.article_short_video_content_hint,
                        200
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            // The style select comes first, then the theme text with 200 as its fourth argument,
            // then the word count.
            AiFunction.AiArticle.ShortVideoCopyWriting -> {
                list.add(
                    OptionSelectItem(
                        R.string.article_short_video_text_style,
                        OptionType.SHORT_VIDEO_COPY_WRITING_STYLE
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_short_video_theme,
                        OptionType.USER_INPUT,
                        R.string.article_short_video_theme_hint,
                        200
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_result_count,
                        OptionType.WORD_COUNT,
                        R.string.article_result_count_hint
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            // Both text rows use countLimit = 100; the product description is typed
            // DOUYIN_GOODS_TOPIC_PRODUCT rather than USER_INPUT, which keeps it distinct from the
            // name row.
            AiFunction.AiArticle.DouYinGoodsTopic -> {
                list.add(
                    CustomTextItem(
                        R.string.article_company_product_name,
                        OptionType.USER_INPUT,
                        R.string.article_company_product_name_hint,
                        countLimit = 100
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_product_desc,
                        OptionType.DOUYIN_GOODS_TOPIC_PRODUCT,
                        R.string.article_product_desc_hint,
                        countLimit = 100
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            // Same shape as DouYinGoodsTopic: a USER_INPUT row plus a keywords row, each with
            // countLimit = 100.
            AiFunction.AiArticle.ThesisOutline -> {
                list.add(
                    CustomTextItem(
                        R.string.article_thesis_topic,
                        OptionType.USER_INPUT,
                        R.string.article_thesis_topic_hint,
                        countLimit = 100
                    )
                )
                list.add(
                    CustomTextItem(
                        R.string.article_thesis_keywords,
                        OptionType.THESIS_OUTLINE_KEYWORDS,
                        R.string.article_thesis_keywords_hint,
                        countLimit = 100
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            AiFunction.AiArticle.ThesisChooseTopic -> {
                list.add(
                    CustomTextItem(
                        R.string.article_thesis_research_direction,
                        OptionType.USER_INPUT,
                        R.string.article_thesis_research_direction_hint,
                        200
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }

            AiFunction.AiArticle.ThesisStartTopic -> {
                list.add(
                    CustomTextItem(
                        R.string.article_thesis_theme_direction,
                        OptionType.USER_INPUT,
                        R.string.article_thesis_theme_direction_hint,
                        200
                    )
                )
                // The major row passes 100 positionally as its fourth argument.
                list.add(
                    CustomTextItem(
                        R.string.article_major_type,
                        OptionType.THESIS_START_MAJOR,
                        R.string.article_major_type_hint,
                        100
                    )
                )
                // The only row in the whole list that passes minLines, here 16; its fourth
                // argument is 200.
                list.add(
                    CustomTextItem(
                        R.string.article_thesis_extra,
                        OptionType.THESIS_START_EXTRA,
                        R.string.article_thesis_extra_hint,
                        200,
                        minLines = 16
                    )
                )
                list.add(AiModuleItem(R.string.article_ai_module))
            }
        }
        // Logged once per construction, after the branch has run, with the variant's string form.
        Log.i("AiArticleViewModel", "InitOptionList: $function")
        // The ArrayList itself becomes the property value, so anyone holding this reference can
        // still change it.
        list
    }
}
