// Stand-in for the phone's media store (Robolectric has none): the gallery's photos, and the rows
// the app inserts when it saves a picture; used by ./start and by the tests.
package host

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

class Gallery : ContentProvider() {
    companion object {
        val rows = mutableListOf<ContentValues>()

        fun add(file: File) {
            rows.add(ContentValues().apply { put("_data", file.absolutePath); put("_display_name", file.name); put("mime_type", "image/jpeg") })
        }

        /** An empty gallery, installed as the media store of this test's app. */
        fun reset() {
            rows.clear()
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/jpeg"

    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor =
        if ((queryArgs?.getInt(ContentResolver.QUERY_ARG_OFFSET) ?: 0) > 0) MatrixCursor(projection ?: arrayOf("_id"))
        else query(uri, projection, null, null, null)

    /**
     * Selection, its arguments and the sort order are ignored, unlike the platform's media store,
     * which filters and orders by them; every row comes back.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cols = (projection ?: arrayOf("_id", "_data", "mime_type")).map { it.substringAfterLast(" AS ") }.toTypedArray()
        return MatrixCursor(cols).apply {
            rows.forEachIndexed { i, row ->
                val file = File(row.getAsString("_data"))
                addRow(cols.map { c ->
                    when (c) {
                        "_id" -> i + 1L
                        "width" -> 480; "height" -> 640; "duration", "orientation" -> 0
                        "_size" -> file.length()
                        "bucket_id" -> 1L; "bucket_display_name" -> "Camera"
                        "date_added", "date_modified" -> file.lastModified() / 1000
                        "count" -> rows.size
                        else -> row.getAsString(c)
                    }
                })
            }
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = File(context!!.cacheDir, "media/${rows.size + 1}.jpg").apply { parentFile!!.mkdirs() }
        rows.add(ContentValues(values).apply { put("_data", file.absolutePath) })
        return Uri.withAppendedPath(uri, rows.size.toString())
    }

    private fun row(uri: Uri) = rows[uri.lastPathSegment!!.toInt() - 1]

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(row(uri).getAsString("_data")), ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        row(uri).putAll(values)
        return 1
    }

    /**
     * Unlike the platform's media store, which removes the row, this only marks it "deleted";
     * later queries still return it.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        row(uri).put("deleted", true)
        return 1
    }
}
