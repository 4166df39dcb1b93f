/*
 * Maps remote media URLs to files under the app's external cache and clears those files. A URL's
 * cache name is its last path segment inside a per-type subdirectory, so resolveCachedFile,
 * deleteCacheEntry and getCachedUri all look at the same file for a given URL and type. Clearing
 * empties the video and audio directories depth first.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object SessionCacheUtils : SessionCacheUtilsInterface {

    override fun readCachedString(uri: String?): String =
        uri?.let {
            val extensionStartIndex = it.lastIndexOf("/")
            it.substring(extensionStartIndex + 1)
        } ?: ""

    /**
     * Runs synchronously through the Firebase Performance wrapper, so it blocks the caller until
     * the response arrives.
     */
    override fun getCachedResponse(uri: String?): Response? {
        val request = Request.Builder().url(uri ?: "").build()

        return FirebasePerfOkHttpClient.execute(OkHttpClient().newCall(request))
    }


    override fun getCacheDir(context: Context, type: SessionFileType): File =
        File(context.externalCacheDir, type.path)

    override fun deleteCacheEntry(context: Context, type: SessionFileType, url: String): Boolean =
        resolveCachedFile(getCacheDir(context, type), url).exists()

    fun clearCache(context: Context) {
        val videoCacheDir = getCacheDir(context, SessionFileType.VIDEO)
        val audioCacheDir = getCacheDir(context, SessionFileType.AUDIO)
        clearDirectory(videoCacheDir)
        clearDirectory(audioCacheDir)
    }

    fun clearDirectory(cacheDir: File) {
        if (!cacheDir.exists()) {
            return
        }

        cacheDir.listFiles()?.forEach {
            deleteRecursively(it)
        }
    }

    /**
     * Directories are emptied first because File.delete fails on a non-empty directory.
     */
    fun deleteRecursively(file: File) {
        if (file.isFile && file.exists()) {
            deleteFile(file)
        } else {
            clearDirectory(file)
            deleteFile(file)
        }
    }

    fun deleteFile(cacheFile: File) {
        if (!cacheFile.exists()) {
            return
        }

        // A failed delete throws, which stops the rest of the traversal that called it.
        if (!cacheFile.delete()) {
            throw IOException("File %s can't be deleted".format(cacheFile.absolutePath))
        }
    }

    fun resolveCachedFile(cacheDir: File, url: String) = File(cacheDir, readCachedString(url))

    /**
     * Resolves the given [url] to a local file URI, if such a file exists in the cache.
     * Otherwise it returns the given [url] unchanged.
     */
    fun getCachedUri(context: Context, type: SessionFileType, url: String): Uri {
        val cacheDir = getCacheDir(context, type)
        val cacheFile = resolveCachedFile(cacheDir, url)


        return if (cacheFile.exists()) Uri.fromFile(cacheFile)
        else Uri.parse(url)
    }
}
