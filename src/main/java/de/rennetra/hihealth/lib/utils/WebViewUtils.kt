/*
 * Supports a camera-or-gallery image pick. createTempImageUri makes the empty target file,
 * toShareableUri turns its file Uri into a FileProvider content Uri for the camera, and
 * getCapturedImageUri later picks the result. The class keeps no state, so callers must hold the
 * photo path themselves between launching the chooser and reading its result.
 */
package de.rennetra.hihealth.lib.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Helpers for the web view's file chooser: the camera's output file, its shareable Uri, the media
 * permissions and the picked or captured image.
 */
class WebViewUtils private constructor() {

    /** A new empty image file in the app's pictures folder, as a file Uri. */
    @Throws(IOException::class)
    fun createTempImageUri(context: Context): Uri {
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files folder is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        // createTempFile adds its own random part after the prefix and creates the file, so two
        // calls in the same millisecond still get distinct files.
        return Uri.fromFile(File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", dir))
    }

    /** The camera app may only write to a content Uri of the app's FileProvider. */
    fun toShareableUri(context: Context, fileUri: Uri): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(fileUri.path!!))

    /** The same permissions that WebViewActivity.checkAndRequestPermissions asks for. */
    fun hasMediaPermissions(context: Context): Boolean = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ).all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /** A picked file comes back as the result's data; a photo is the file the camera wrote. */
    fun getCapturedImageUri(data: Intent?, photoPath: String?): Uri? =
        data?.data ?: photoPath?.let { Uri.parse(it) }

    companion object {
        val instance = WebViewUtils()
    }
}
