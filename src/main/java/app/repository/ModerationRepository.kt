/*
 * Sends text to a moderation API and reduces the reply to a ModerationResult. requestModeration
 * runs the call on the IO dispatcher and turns non-2xx statuses, empty bodies and exceptions into
 * a failed Result. moderate then unwraps that Result, marks the text blocked only when the
 * suggestion is exactly "block", and gathers the flagged segments. Exceptions in both methods are
 * caught and returned as Result.failure rather than thrown.
 */
package app.repository

import app.api.AiProcessTypes
import com.draritia.genie.data.model.request.ModerationRequest
import com.draritia.genie.data.model.response.ModerationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 内容审核仓库
 * 用于检测文本内容中是否包含敏感词汇
 * 
 * 功能说明：
 * - 调用内容审核API检测文本敏感词
 * - 提取所有检测到的敏感词片段
 * - 判断是否为违规内容（suggestion == "block"）
 */
class ModerationRepository(
    private val apiService: AiProcessTypes,
) {

    /**
     * 审核结果
     */
    data class ModerationResult(
        /** 是否为违规内容 */
        val isBlocked: Boolean,
        /** 审核建议类型 */
        val suggestion: String,
        /** 审核标签 */
        val label: String,
        /** 检测到的敏感词片段列表 */
        val sensitiveWords: List<String>,
    )

    /**
     * 检测文本内容是否包含敏感词
     * 
     * @param text 需要检测的文本内容
     * @return 审核结果，包含是否违规和敏感词列表
     */
    suspend fun moderate(text: String): Result<ModerationResult> {
        /**
         * This catch covers exceptions raised while reading the response fields below.
         */
        return try {
            // 调用内容审核API
            val response = requestModeration(text)
            if (response.isSuccess) {
                val moderationResponse = response.getOrThrow()

                // 判断是否违规：suggestion为"block"表示违规
                val isBlocked = moderationResponse.result.suggestion == "block"

                // 提取所有敏感词片段
                val sensitiveWords = moderationResponse.result.details
                    .flatMap { detail ->
                        detail.segments.map { segment ->
                            segment.segment
                        }
                    }
                    .distinct() // 去重

                Result.success(
                    ModerationResult(
                        isBlocked = isBlocked,
                        suggestion = moderationResponse.result.suggestion,
                        label = moderationResponse.result.label,
                        sensitiveWords = sensitiveWords
                    )
                )
            } else {
                Result.failure(response.exceptionOrNull() ?: Exception("未知错误"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * 请求内容审核API
     * 
     * @param text 需要检测的文本
     * @return 审核响应结果
     */
    private suspend fun requestModeration(text: String): Result<ModerationResponse> =
        withContext(Dispatchers.IO) {
            try {
                val requestBody = ModerationRequest(text = text)
                val response = apiService.postModeration(requestBody)
                // isSuccessful is true for HTTP 200 to 299. Any other status becomes a failure
                // whose message holds the code and reason, such as "请求失败: 500 Internal Server
                // Error".
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                        Result.success(data)
                    } else {
                        Result.failure(Exception("响应体为空"))
                    }
                } else {
                    Result.failure(Exception("请求失败: ${response.code()} ${response.message()}"))
                }
            } catch (e: Exception) {
                // This also wraps network exceptions thrown by postModeration, so the caller sees
                // them as a failed Result.
                Result.failure(e)
            }
        }
}
