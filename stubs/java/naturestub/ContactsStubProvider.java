// Stands in for the phone's contacts provider (authority com.android.contacts), which Robolectric lacks. It answers the
// queries com.lordavex.zhl.common.ContactReader makes (content://com.android.contacts/contacts, and .../data with
// "contact_id=?") from stubs/data/contacts.txt. Register it with
// Robolectric.setupContentProvider(ContactsStubProvider.class, "com.android.contacts").
package naturestub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContactsStubProvider extends ContentProvider {
	public static final String DATA = "stubs/data/contacts.txt";
	static final String[] DATA_COLUMNS = {"_id", "contact_id", "raw_contact_id", "mimetype", "data1", "data2", "data3", "data4", "data5",
			"data6", "data7", "data8", "data9", "data10", "data11", "data12", "data13", "data14", "data15"};
	static final String[] CONTACT_COLUMNS = {"_id", "display_name", "has_phone_number"};
	private final List<String[]> data = new ArrayList<>();

	@Override
	public boolean onCreate() {
		List<String> lines;
		try {
			lines = Files.readAllLines(new File(System.getProperty("nature.stub.contacts", DATA)).toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (String line : lines) {
			if (line.isBlank() || line.startsWith("#")) continue;
			String[] f = line.split("\\|", -1), r = new String[DATA_COLUMNS.length];
			r[0] = String.valueOf(data.size() + 1);
			r[1] = r[2] = f[0].trim();
			r[3] = "vnd.android.cursor.item/" + f[1].trim();
			for (int i = 2; i < f.length && i + 2 < r.length; i++) r[i + 2] = f[i].isEmpty() ? null : f[i];
			data.add(r);
		}
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String what = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
		String[] cols;
		List<String[]> rows = new ArrayList<>();
		if (what.equals("contacts")) {
			cols = CONTACT_COLUMNS;
			Map<String, String[]> byId = new LinkedHashMap<>();
			for (String[] d : data) {
				String[] c = byId.computeIfAbsent(d[1], id -> new String[] {id, null, "0"});
				if (d[3].endsWith("/name") && c[1] == null) c[1] = d[4];
				if (d[3].endsWith("/phone_v2")) c[2] = "1";
			}
			rows.addAll(byId.values());
		} else if (what.equals("data")) {
			cols = DATA_COLUMNS;
			rows.addAll(data);
		} else {
			return new MatrixCursor(projection != null ? projection : DATA_COLUMNS);
		}
		List<String> names = Arrays.asList(cols);
		String[] out = projection != null ? projection : cols;
		MatrixCursor cursor = new MatrixCursor(out);
		for (String[] r : rows) {
			if (!matches(names, r, selection, selectionArgs)) continue;
			Object[] values = new Object[out.length];
			for (int i = 0; i < out.length; i++) values[i] = names.contains(out[i]) ? r[names.indexOf(out[i])] : null;
			cursor.addRow(values);
		}
		return cursor;
	}

	/** Selections of the form "col=? [AND col2=?]" with their arguments; anything else matches every row. */
	static boolean matches(List<String> names, String[] r, String selection, String[] args) {
		if (selection == null || selection.isBlank()) return true;
		String[] parts = selection.split("(?i)\\s+and\\s+");
		for (int i = 0; i < parts.length; i++) {
			String[] kv = parts[i].split("=");
			int col = names.indexOf(kv[0].trim());
			String want = kv.length > 1 && kv[1].trim().equals("?") && args != null && i < args.length ? args[i]
					: kv.length > 1 ? kv[1].trim().replace("'", "") : null;
			if (col >= 0 && want != null && !want.equals(r[col])) return false;
		}
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
