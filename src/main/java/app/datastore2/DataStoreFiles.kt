/*
 * Resolves a DataStore file name to filesDir/datastore/fileName under the application context.
 */
package app.datastore2

import android.content.Context
import java.io.File

const val DATA_STORE_FOLDER = "datastore"
fun Context.getDataStoreFile(fileName: String) =
    File(applicationContext.filesDir, "${DATA_STORE_FOLDER}/$fileName")
