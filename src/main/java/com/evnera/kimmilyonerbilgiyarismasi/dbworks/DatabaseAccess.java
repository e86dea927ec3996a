/*
 * Gives process-wide access to the questions database through one instance built on the
 * application context. open() must run before getSoru. The helper's onCreate fills a new database
 * by running assets/sorular.sql statement by statement. getSoru draws a random question of one
 * level while skipping the id it returned last, and that id lives in the single instance, so every
 * caller shares it.
 */
package com.evnera.kimmilyonerbilgiyarismasi.dbworks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evnera.kimmilyonerbilgiyarismasi.SoruObj;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The questions database. It is created from assets/sorular.sql the first time it is opened.
 */
public class DatabaseAccess {

    private static final String DATABASE_NAME = "sorular.db";
    private static DatabaseAccess instance;
    private final SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Id of the question returned last; it stays -1 until the first successful draw.
     */
    private long sonSoruId = -1;

    private DatabaseAccess(final Context context) {
        // Version 1 with an empty onUpgrade means the script runs only when sorular.db does not
        // yet exist; an existing file is used as it stands.
        openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The script's statements are separated by ';' and its texts hold none.
                for (String sql : sqlOku(context).split(";")) {
                    // Splitting also yields blank pieces, such as the text after the final ';'.
                    // They are skipped so that only real statements reach execSQL.
                    if (!sql.trim().isEmpty()) {
                        db.execSQL(sql);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton keeps no reference to the
            // activity that first asked for it.
            instance = new DatabaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    private static String sqlOku(Context context) {
        try (InputStream in = context.getAssets().open("sorular.sql")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable script surfaces as an unchecked exception thrown during the
            // database's first creation.
            throw new IllegalStateException("assets/sorular.sql okunamadı", e);
        }
    }

    public void open() {
        // getWritableDatabase creates the file and runs onCreate when needed; until this runs,
        // database is null.
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * A random question of the given level, other than the one given last.
     */
    public SoruObj getSoru(int sira) {
        // Example: level 3 with sonSoruId 17 picks one random level-3 row whose id is not 17. If
        // 17 is the only level-3 row, the cursor is empty and null is returned. The cursor is
        // closed by the try block either way.
        try (Cursor cursor = database.rawQuery(
                "SELECT soru, a, b, c, d, cevap, sira, id FROM sorular WHERE sira = ? AND id <> ? ORDER BY RANDOM() LIMIT 1",
                new String[]{String.valueOf(sira), String.valueOf(sonSoruId)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Recorded before the object is built. The exclusion only bites when the same level is
            // asked for again, because an id from another level never matches.
            sonSoruId = cursor.getLong(7);
            return new SoruObj(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6));
        }
    }
}
