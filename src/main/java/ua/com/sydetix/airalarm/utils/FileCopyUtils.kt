/*
 * Copies the content behind a Uri into the app's private files directory under a given name and
 * returns a file Uri for the copy, or null.
 */
package ua.com.sydetix.airalarm.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

object FileCopyUtils {

    fun copyFileFromUriToInternalStorage(
        context: Context,
        uri: Uri,
        destinationFileName: String
    ): Uri? {
        val inputStream = context.contentResolver.openInputStream(uri)
        val destinationFile = File(context.filesDir, destinationFileName)

        // If openInputStream returned null, nothing is copied. FileOutputStream truncates an
        // existing file, so the same name replaces the old copy.
        inputStream?.use { input ->
            FileOutputStream(destinationFile).use { output ->
                val buffer = ByteArray(4 * 1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                }
            }
        }

        // This checks that the file exists, not how many bytes were copied, so a file left by an
        // earlier copy still yields a Uri.
        return if (destinationFile.exists()) {
            Uri.fromFile(destinationFile)
        } else {
            null
        }
    }

}
