/*
 * Stand-in routes of copy extraction: the video-link parser (/parser), the presigned file store (/files) and
 * the backend's upload, speech-to-text and query routes (/backend). The parser resolves a link to the stored
 * video named by the link's last path segment; speech-to-text runs Debian's pocketsphinx over the uploaded
 * audio, so the text that comes back is what was heard in it. Test switch: [broken] names the steps that fail.
 */
package standin

import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

object ExtractRoutes {

    /** What was PUT under /files, by path below /files/. */
    val store = ConcurrentHashMap<String, ByteArray>()

    /** Every speech-to-text request received, as JSON. */
    val asrRequests = mutableListOf<String>()

    /** Steps that answer with a failure: "parse", "download", "presign", "upload", "transcribe", "asr" (the task fails). */
    val broken: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private class Task(val id: Long, val audioUrl: String, val created: Long) {
        @Volatile var status = "RUNNING"
        @Volatile var text = ""
        @Volatile var completed: Long? = null
    }

    private val tasks = ConcurrentHashMap<Long, Task>()
    private val ids = AtomicLong(1000)

    private fun base() = System.getProperty("endpoint.files")!!

    fun install() {
        // also under /files/upload/, the prefix AiRoutes serves, so that the uploads land here when both are installed
        for (prefix in listOf("PUT /files/", "PUT /files/upload/")) StandInServer.route(prefix) { call ->
            if ("upload" in broken) return@route call.send(500, "store unavailable")
            store[call.path.removePrefix("/files/")] = call.body
            call.send(200, "")
        }
        StandInServer.route("GET /files/") { call ->
            val bytes = store[call.path.removePrefix("/files/")]
            if (bytes == null || "download" in broken) call.send(404, "not found") else call.send(200, bytes, "application/octet-stream")
        }
        StandInServer.route("POST /parser/api/v1/video/parse") { call ->
            val link = call.json.asJsonObject.get("link")?.asString.orEmpty()
            val url = Regex("https?://\\S+").find(link)?.value
            val name = url?.trimEnd('/')?.substringAfterLast('/')
            val key = "video/$name"
            if ("parse" in broken || name == null || !store.containsKey(key)) {
                call.send(200, StandInServer.gson.toJson(mapOf("ret" to 404, "message" to "cannot parse $link")))
            } else {
                call.send(200, StandInServer.gson.toJson(mapOf("ret" to 200,
                    "result" to mapOf("videoUrl" to "${base()}/$key", "serverTime" to System.currentTimeMillis()))))
            }
        }
        StandInServer.route("POST /backend/api/v1/file/upload") { call ->
            val filename = call.json.asJsonObject.get("filename")?.asString
            if ("presign" in broken || filename.isNullOrEmpty()) return@route call.result(null, 400, "no file name")
            call.result(mapOf("presignedUrl" to "${base()}/upload/${UUID.randomUUID()}/$filename?X-Signature=${UUID.randomUUID()}"))
        }
        StandInServer.route("POST /backend/api/v1/asr/transcribe") { call ->
            synchronized(asrRequests) { asrRequests += call.text }
            val audioUrl = call.json.asJsonObject.get("audioUrl")?.asString.orEmpty()
            val audio = store[audioUrl.substringAfter("/files/", "")]
            if ("transcribe" in broken || audio == null) return@route call.result(null, 404, "no audio at $audioUrl")
            val task = Task(ids.incrementAndGet(), audioUrl, System.currentTimeMillis())
            tasks[task.id] = task
            thread { transcribe(task, audio) }
            call.result(mapOf("id" to task.id, "status" to task.status, "createTime" to task.created))
        }
        StandInServer.route("GET /backend/api/v1/asr/query/") { call ->
            val task = tasks[call.path.substringAfterLast('/').toLongOrNull()]
                ?: return@route call.result(null, 404, "no such task")
            call.result(mapOf("id" to task.id, "audioUrl" to task.audioUrl, "transcriptText" to task.text,
                "status" to task.status, "createTime" to task.created, "completeTime" to task.completed))
        }
    }

    /** Decodes the audio to 16 kHz mono wav with ffmpeg and has pocketsphinx write down what it hears. */
    private fun transcribe(task: Task, audio: ByteArray) {
        val dir = File(System.getProperty("java.io.tmpdir"), "asr-${task.id}").apply { mkdirs() }
        try {
            val input = File(dir, "in").apply { writeBytes(audio) }
            val wav = File(dir, "in.wav")
            val decoded = ProcessBuilder("ffmpeg", "-loglevel", "error", "-y", "-i", input.path,
                "-af", "adelay=500,apad=pad_dur=0.5", "-ar", "16000", "-ac", "1", wav.path)
                .redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor() == 0
            val text = if (decoded) ProcessBuilder("pocketsphinx_continuous", "-infile", wav.path, "-logfn", "/dev/null")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start().inputStream.bufferedReader().readText()
                .lines().joinToString(" ").trim() else ""
            task.text = text
            task.status = if (decoded && "asr" !in broken) "SUCCESS" else "FAILED"
        } catch (e: Exception) {
            task.status = "ERROR"
        } finally {
            task.completed = System.currentTimeMillis()
            dir.deleteRecursively()
        }
    }
}
