/*
 * A ContentProvider for the media store authority. Its insert creates a file under the public
 * Pictures directory. It also registers, with Robolectric's shadow content resolver, a stream that
 * writes that file when the returned URI is opened for output. query answers with that file's path
 * in the _data column, and delete removes the file. A URI's id is the index of its file in the
 * provider's list.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's media store, which Robolectric lacks: each inserted image gets a file under Pictures/, which its output stream
 * writes and a query for _data names (register with Robolectric.setupContentProvider(..., MediaStore.AUTHORITY)).
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * The index in this list is the id appended to each inserted URI; entries are never removed,
     * even after delete, so ids stay valid.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The file name is DISPLAY_NAME plus the current count plus ".jpg"; a first insert with
        // display name "avatar" gives "avatar0.jpg". A missing DISPLAY_NAME yields "null" as the
        // prefix.
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + files.size() + ".jpg");
        files.add(file);
        // After the add, size() - 1 is the new file's index, so the first URI gets id 0.
        Uri item = ContentUris.withAppendedId(uri, files.size() - 1);
        // Each openOutputStream on this URI opens a fresh FileOutputStream, which truncates the
        // file.
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                // The supplier cannot throw a checked exception, so a missing directory surfaces
                // as IllegalStateException.
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    private File file(Uri uri) {
        // An id outside the list, or a URI with no id (parseId returns -1), makes get throw
        // IndexOutOfBoundsException.
        return files.get((int) ContentUris.parseId(uri));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored; the cursor always has one row with the
        // file's path.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        cursor.addRow(new Object[]{file(uri).getPath()});
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing but reports one updated row.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns 1 only when the file was actually deleted.
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
