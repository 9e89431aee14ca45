/*
 * Maps a Uri to a File only when it passes isLocalFile, returning null otherwise.
 */
package app.map

import android.content.ContentResolver
import android.net.Uri
import gc.m_2
import java.io.File
import mc.l_2

class FileUriMapper : Mapper<Uri, File> {
  /**
   * Needs no scheme or the file scheme, a path starting with '/', and a non-null l_2.n result; a
   * true l_2.z rejects outright.
   */
  fun isLocalFile(data: Uri): Boolean = with(data){ if (l_2.z(this)) false else (scheme == null || scheme == ContentResolver.SCHEME_FILE) && (path ?: "").startsWith('/') && l_2.n(data) != null }
  override fun map(data: Uri, options: m_2): File? {
    val rc = if (!isLocalFile(data)) null else {
      // without a scheme the whole string is taken as a literal path
      if(data.scheme ==ContentResolver.SCHEME_FILE){ data.path?.let { File(it) } }else File(data.toString())
    }
    return rc
  }
}
