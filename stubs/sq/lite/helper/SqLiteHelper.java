// Stand-in for the outside helper library that the app calls and no registry serves: it opens a
// database shipped in the app's assets and reads whole tables. Only the members the app calls.
package sq.lite.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SqLiteHelper {
	
	private final SQLiteDatabase db;
	
	/** Opens the asset database of this name, copied to the app's database path the first time. */
	public SqLiteHelper(Context context, String name) {
		File file = context.getDatabasePath(name);
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int read; (read = in.read(buffer)) > 0; ) {
					out.write(buffer, 0, read);
				}
			} catch (IOException e) {
				file.delete();
				throw new IllegalStateException("Cannot copy database asset " + name, e);
			}
		}
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}
	
	/** Every row of the table, in table order. */
	public Cursor getAllMyData(String table) {
		return db.query(table, null, null, null, null, null, "rowid");
	}
	
	/** Closes the database. */
	public void close() {
		db.close();
	}
}
