package com.example.obs.player.component.data

import java.io.File
import java.util.zip.ZipInputStream

object FileManager {

    /** Unpacks the zip at [zipPath] into a folder beside it, named after it; returns that folder. */
    fun UnZipFolder(zipPath: String): String {
        val folder = File(zipPath.substringBeforeLast('.') + "_unzip").apply { mkdirs() }
        ZipInputStream(File(zipPath).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val target = File(folder, entry.name)
                if (!target.canonicalPath.startsWith(folder.canonicalPath + File.separator)) return@forEach
                if (entry.isDirectory) target.mkdirs()
                else target.apply { parentFile?.mkdirs() }.outputStream().use { zip.copyTo(it) }
            }
        }
        return folder.absolutePath
    }

    /** The text of the first .json file in [folder]. */
    fun getJson(folder: String): String =
        File(folder).walk().first { it.isFile && it.extension == "json" }.readText()
}
