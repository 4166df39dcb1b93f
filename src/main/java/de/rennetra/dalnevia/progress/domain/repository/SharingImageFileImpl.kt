/*
 * Writes a shared progress image into a folder under the app's files directory and returns a
 * FileProvider content URI for it. saveSharingImage creates the folder if it is missing, then
 * writes the stream's bytes to a file named from the build flavour and the user name. getImageUri
 * then rebuilds the same path to get the URI. Both depend on buildFileName returning the same name
 * for the same user.
 */
package de.rennetra.dalnevia.progress.domain.repository

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import ch.css.active365.BuildConfig
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject

class SharingImageFileImpl @Inject constructor(
    private val context: Context
) : SharingImageFile {

    override fun saveSharingImage(inputStream: InputStream, userName: String) : Uri{
        try {
            // mkdir creates only this one level, which works because filesDir already exists.
            val file = File(context.filesDir, IMAGE_FOLDER_NAME).also { file ->
                if (!file.exists()) file.mkdir()
            }
            File(file, buildFileName(userName)).also {
                val fOut = FileOutputStream(it)
                // readBytes loads the whole image into memory, and the input stream is left open
                // for the caller to close.
                fOut.write(inputStream.readBytes())
                fOut.flush()
                fOut.close()
            }
            return getImageUri(userName)
        } catch (error: Exception) {
            throw error
        }
    }

    private fun getImageUri(userName: String) : Uri {
        // getUriForFile needs this authority to match a provider declared in the manifest, with
        // the file under a path that provider shares; otherwise it throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            "com.example.movara.imagePicker.provider",
            File(context.filesDir, "$IMAGE_FOLDER_NAME/${buildFileName(userName)}")
        )
    }

    // The app flavour of this build is "css".
    private fun buildFileName(userName: String): String {
        // The BuildConfig.FLAVOR checks pick the prefix, and the user name plus ".jpg" follows it.
        // For user name "user42" that gives prefix + "user42.jpg", so a later save for the same
        // user overwrites the earlier file.
        var fileName = ""
        // FLAVOR is "css", so only the "css" branch ever assigns and the name always starts with
        // "Movara".
        if (BuildConfig.FLAVOR == "dalnevia") {
            fileName = "Nuvio$userName.jpg"
        }
        if (BuildConfig.FLAVOR == "css") {
            fileName = "Movara$userName.jpg"
        }
        if (BuildConfig.FLAVOR == "helsana") {
            fileName = "Kelvra$userName.jpg"
        }
        if (BuildConfig.FLAVOR == "nbg") {
            fileName = "Trenvo$userName.jpg"
        }
        if (BuildConfig.FLAVOR == "bayfit") {
            fileName = "Pelmo$userName.jpg"
        }
        if (BuildConfig.FLAVOR == "wlp") {
            fileName = "Zarko$userName.jpg"
        }
        return fileName
    }

    /**
     * The folder name is relative to filesDir, and the save and the URI lookup share it.
     */
    private val IMAGE_FOLDER_NAME = "ProgressShareImage"
}
