package app.transfer

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.TransferRoutes
import java.io.File

/** putFile sends a file to an upload URL and answers its address; uploadWithListener fetches one with progress. */
@RunWith(RobolectricTestRunner::class)
class FileUploaderTest {
    @Test
    fun aFileGoesUpAndComesBack() = runBlocking {
        TransferRoutes.install()
        val app = RuntimeEnvironment.getApplication()
        val uploader = FileUploader(app)
        val url = System.getProperty("endpoint.files") + "/up/a.txt?sig=1"
        val result = uploader.putFile(File(app.cacheDir, "a.txt").apply { writeText("hello") }, url)
        assertEquals(url.substringBefore("?"), result.getOrThrow())
        assertEquals("hello", String(TransferRoutes.files["/files/up/a.txt"]!!))
        assertTrue(uploader.putFile(File(app.cacheDir, "none.txt"), url).isFailure)

        val seen = mutableListOf<String>()
        uploader.uploadWithListener(url, File(app.cacheDir, "b.txt").path, object : FileUploader.UploadListener {
            override fun onProgress(progress: Int) { seen += "$progress%" }
            override fun onSuccess(file: File) { seen += file.readText() }
            override fun onError(message: String) { seen += "error $message" }
        })
        assertEquals(listOf("100%", "hello"), seen)
    }
}
