package app.media

import java.io.File

data class AudioFileInfo(
    val file: File,
    val audioFormat: String?,
    val sampleRate: Int?,
    val bitDepth: Int?,
    val channels: Int?
)
