/*
 * An audio file plus optional codec, rate, depth and channel metadata.
 */
package app.media

import java.io.File

data class AudioFileInfo(
    val file: File,
    val audioFormat: String? = "mp3",
    val sampleRate: Int? = 16000,
    val bitDepth: Int? = 16,
    val channels: Int? = 1
)
