/*
 * Resolves a file name to a File inside the app's private files directory.
 */
package de.rennetra.common.file

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

class FileManagerImpl(
    @ApplicationContext private val context: Context
) : FileManager {

    override fun resolveFile(fileName: String): File {
        return File(context.filesDir, fileName)
    }

}
