/*
 * Runs text moderation through ModerationRepository.moderate inside viewModelScope and reports the
 * outcome in one of two ways. checkSensitive hands a blocked flag and an optional message to a
 * caller callback. checkContent instead publishes through the loading, result and error LiveData
 * pairs, where each private mutable field backs the public read-only one. Both return early on
 * blank text without launching a coroutine.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ModerationRepository
import app.repository.ModerationRepository.ModerationResult
import kotlinx.coroutines.launch

class ModerationViewModel(
    private val moderationRepository: ModerationRepository
) : ViewModel() {
    
    // UI 状态
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    
    private val _result = MutableLiveData<ModerationResult?>()
    val result: LiveData<ModerationResult?> = _result
    
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error
    
    /**
     * 检测文本内容为敏感词
     * 
     * @param text 要检测的文本
     * @param onResult 回调，返回是否为敏感词和原因
     */
    fun checkSensitive(text: String, onResult: (isBlocked: Boolean, reason: String?) -> Unit) {
        // Empty or whitespace-only text reports not blocked at once, without calling the
        // repository.
        if (text.isBlank()) {
            onResult(false, null)
            return
        }

        viewModelScope.launch {
            try {
                val result = moderationRepository.moderate(text)
                // Success passes only isBlocked with no reason. A failed Result and a thrown
                // exception both report false with a message, so a moderation error never blocks
                // the text.
                result.fold(
                    onSuccess = { response ->
                        onResult(response.isBlocked, null)
                    },
                    onFailure = { e ->
                        // 检测失败，默认不拦截
                        onResult(false, "敏感词检测失败: ${e.message}")
                    }
                )
            } catch (e: Exception) {
                onResult(false, "敏感词检测异常: ${e.message}")
            }
        }
    }

    /**
     * 检测内容
     * 
     * @param text 要检测的文本内容
     */
    fun checkContent(text: String) {
        // Blank input only sets the error; loading and the previous result are left untouched.
        if (text.isBlank()) {
            _error.value = "请输入要检测的内容"
            return
        }
        
        viewModelScope.launch {
            // Loading is set and the old error is cleared before the call, but the previous result
            // stays visible until success or failure replaces it.
            _loading.value = true
            _error.value = null
            
            try {
                val result = moderationRepository.moderate(text)
                
                result.fold(
                    onSuccess = { moderationResult ->
                        _result.value = moderationResult
                    },
                    onFailure = { e ->
                        _error.value = "检测失败: ${e.message ?: "未知错误"}"
                        _result.value = null
                    }
                )
            } catch (e: Exception) {
                _error.value = "检测失败: ${e.message ?: "未知错误"}"
                _result.value = null
            } finally {
                // Loading is reset whether moderate succeeded, returned a failure or threw.
                _loading.value = false
            }
        }
    }
}
