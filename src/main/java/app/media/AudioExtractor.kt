/*
 * Turns the input video's soundtrack into a 16 kHz mono MP3 in the app cache's "audio" folder
 * using an FFmpeg command, then runs ffprobe on the result to fill an AudioFileInfo. Control moves
 * in order: check that the input exists, build the paths, run FFmpeg, and only on success switch
 * to Dispatchers.IO to probe and parse the JSON. The FFmpeg step runs on whatever dispatcher calls
 * extract; only the probe and its file check run on the IO dispatcher. Every failure is logged and
 * ends in null, whether it is a missing file, a non-success return code, empty or streamless JSON,
 * or an exception.
 */
package app.media

import com.draritia.genie.App
import com.arthenica.ffmpegkit.FFmpegKit
import app.codec.FFmpegSession
import app.codec.FFprobeKit
import app.codec.ReturnCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.util.FileUtils
import java.io.File

class AudioExtractor(private val inputFile: File) {

    /**
     * 执行音频提取操作
     * @param scope 协程作用域，用于日志打印
     * @return 提取的音频文件信息，失败返回null
     */
    suspend fun extract(scope: CoroutineScope): AudioFileInfo? {
        try {
            val sourcePath = inputFile.path
            // A missing input returns null before any output folder or file is created.
            if (!inputFile.exists()) {
                "视频文件不存在: $sourcePath".logE(scope)
                return null
            }
            // 创建输出音频文件（使用16k采样率，单声道，mp3格式）
            val outputFileName = "${System.currentTimeMillis()}_16k_mono.mp3"
            val cacheDir = App.application.cacheDir
            val outputDir = File(cacheDir, "audio")
            if (!outputDir.exists()) {
                outputDir.mkdirs()
            }
            val outputFile = File(outputDir, outputFileName)
            // In the FFmpeg command, -vn drops video, -ar 16000 and -ac 1 resample to 16 kHz mono,
            // and libmp3lame encodes MP3 to this path.
            val audioOutputPath = outputFile.path
            logI("输入视频: $sourcePath", scope)
            logI("输出音频: ${outputFile.absolutePath}", scope)
            // 构建FFmpeg命令，提取音频并转换为16k采样率
            val command =
                "-i \"$sourcePath\" -vn -ar 16000 -ac 1 -acodec libmp3lame -y \"$audioOutputPath\""
            logI("执行音频提取命令: $command", scope)
            // 执行FFmpeg命令
            val session: FFmpegSession = FFmpegKit.execute(command)
            // 检查执行结果
            val returnCode = session.returnCode
            // On failure the else branch hands the output file to FileUtils.delete and falls
            // through to the final return null.
            if (ReturnCode.isSuccess(returnCode)) {
                logI("音频提取成功: ${outputFile.path}", scope)
                // The result of withContext is returned directly, and every non-success path
                // inside it ends at the trailing null.
                return withContext(Dispatchers.IO) {
                    // 验证输出文件是否存在
                    if (!outputFile.exists()) {
                        "音频文件不存在: ${outputFile.path}".logE(this)
                        return@withContext null
                    }
                    // 获取音频文件属性
                    try {
                        // -show_streams with JSON output lists each stream's fields, and -v quiet
                        // keeps log text out of the output that is parsed.
                        val getMediaInfoCommand =
                            "-v quiet -print_format json -show_streams \"${outputFile.path}\""
                        "执行 ffprobe 命令: $getMediaInfoCommand".logD(this)
                        val getMediaInfoSession = FFprobeKit.executeFfprobe(getMediaInfoCommand)
                        val getMediaReturnCode = getMediaInfoSession.returnCode
                        if (ReturnCode.isSuccess(getMediaReturnCode)) {
                            val jsonOutput = getMediaInfoSession.output
                            if (jsonOutput != null && jsonOutput.isNotEmpty()) {
                                // 解析JSON格式输出，提取音频属性
                                val jsonObject = JSONObject(jsonOutput)
                                val streams = jsonObject.getJSONArray("streams")
                                if (streams.length() > 0) {
                                    // The file was written with -vn, so stream 0 is taken as the
                                    // audio stream.
                                    val audioStream = streams.getJSONObject(0)
                                    val codecName = audioStream.optString("codec_name", null)
                                    // ffprobe writes sample_rate as a string such as "16000", and
                                    // optInt converts it to 16000; a missing key gives -1.
                                    val sampleRate = audioStream.optInt("sample_rate", -1)
                                    val channels = audioStream.optInt("channels", -1)
                                    // 解析位深：优先使用 bits_per_sample，其次使用 sample_fmt
                                    var bitDepth = audioStream.optInt("bits_per_sample", -1)
                                    // MP3 often reports bits_per_sample as 0, so any value at or
                                    // below zero falls back to sample_fmt. The "16" check runs
                                    // first: "s16p" gives 16, "u8" gives 8, "fltp" has no digits
                                    // and reaches its own case for 32, and "dbl" gives -1.
                                    if (bitDepth <= 0) {
                                        val sampleFmt = audioStream.optString("sample_fmt", "")
                                        bitDepth = when {
                                            sampleFmt.contains("16") -> 16
                                            sampleFmt.contains("32") -> 32
                                            sampleFmt.contains("24") -> 24
                                            sampleFmt.contains("64") -> 64
                                            sampleFmt.contains("8") -> 8
                                            sampleFmt == "fltp" -> 32 // 32位浮点
                                            else -> -1
                                        }
                                    }
                                    // The -1 sentinels become null, so callers see "unknown" and
                                    // not the constructor defaults.
                                    return@withContext AudioFileInfo(
                                        file = outputFile,
                                        audioFormat = codecName,
                                        sampleRate = if (sampleRate == -1) null else sampleRate,
                                        bitDepth = if (bitDepth == -1) null else bitDepth,
                                        channels = if (channels == -1) null else channels
                                    )
                                } else {
                                    "ffprobe 未找到音频流: ${outputFile.path}".logE(this)
                                }
                            } else {
                                "ffprobe 输出为空".logE(this)
                            }
                        } else {
                            val errorMessage = getMediaInfoSession.failStackTrace
                            ("ffprobe 执行失败, 返回码: " + getMediaInfoSession.returnCode + ", 错误信息: " + errorMessage).logE(
                                this
                            )
                        }
                    } catch (e: Exception) {
                        "获取音频属性时发生异常".logE(this, e)
                    }
                    // Reached after a missing output file, a failed probe, empty JSON, no streams,
                    // or a caught exception.
                    null
                }
            } else {
                // 执行失败，获取错误信息
                val errorMessage = session.failStackTrace
                "音频提取失败，返回码: $returnCode, 错误信息: ${errorMessage}".logE(scope)

                // 清理失败的输出文件
                FileUtils.delete(outputFile)
            }
        } catch (e: Exception) {
            "音频提取过程中发生异常".logE(scope, e)
        }
        // Reached after a failed FFmpeg run or any exception in the outer try.
        return null
    }
}
