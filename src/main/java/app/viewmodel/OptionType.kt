package app.viewmodel

/**
 * The option rows of the template articles. The order matters: OptionListAdapter and
 * OptionClickListener pick each select row's dialog by ordinal. [paramKey] is the key of the row's
 * value in the request's inputParams.
 */
enum class OptionType(val paramKey: String) {
    /**
     * Some keys repeat (tone, style); rows sharing a key write the same inputParams entry.
     */
    NOVEL_STYLE("novelStyle"),
    NOVEL_TYPE("novelType"),
    ESSAY_TYPE("essayType"),
    ESSAY_CONTENT("essayContent"),
    ESSAY_TONE("tone"),
    ESSAY_STUDENT_LEVEL("studentLevel"),
    NEW_MEDIA_DESIRED_CONTENT("desiredContent"),
    NEW_MEDIA_TONE("tone"),
    SHORT_VIDEO_TYPE("videoType"),
    SHORT_VIDEO_STYLE("style"),
    REPORT_TYPE("reportType"),
    SPEECH_BACKGROUND("background"),
    SHORT_VIDEO_COPY_WRITING_STYLE("style"),
    WORD_COUNT("wordCount"),
    USER_INPUT("content"),
    DOUYIN_GOODS_TOPIC_PRODUCT("product"),
    THESIS_OUTLINE_KEYWORDS("keywords"),
    THESIS_START_MAJOR("major"),
    LANGUAGE("language"),
    THESIS_START_EXTRA("extra"),
    /**
     * Add new entries at the end, so existing ordinals keep their dialogs.
     */
    AI_MODEL("model"),
}
