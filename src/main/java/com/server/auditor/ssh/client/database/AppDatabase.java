package com.server.auditor.ssh.client.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database. Every synced table has {@code encrypted_with} (the vault: null is
 * the personal vault, any other value is a row of {@link #VAULTS}) and {@code status}.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public static final String IDENTITIES = "identities";
    public static final String SSH_KEYS = "ssh_keys";
    public static final String SSH_CERTIFICATES = "ssh_certificates";
    public static final String MULTI_KEY_GROUPS = "multi_key_groups";
    public static final String HOSTS = "hosts";
    public static final String VAULTS = "vaults";

    /** Synced tables, in the order the sync pushes them. */
    public static final String[] SYNCED_TABLES = {VAULTS, SSH_KEYS, SSH_CERTIFICATES, MULTI_KEY_GROUPS, IDENTITIES, HOSTS};

    /** Row states: in step with the server, changed here, deleted here (kept until synced). */
    public static final int STATUS_SYNCED = 0;
    public static final int STATUS_UPDATED = 1;
    public static final int STATUS_DELETED = 2;

    private static final String SYNCED = ", encrypted_with INTEGER, status INTEGER NOT NULL DEFAULT 0)";

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + VAULTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " color_index INTEGER NOT NULL, status INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + SSH_KEYS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT,"
                + " passphrase TEXT, private_key TEXT, public_key TEXT, key_type TEXT, biometric_alias TEXT,"
                + " multi_key_group_id INTEGER, is_shared INTEGER NOT NULL DEFAULT 0" + SYNCED);
        db.execSQL("CREATE TABLE " + SSH_CERTIFICATES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " ssh_key_id INTEGER NOT NULL, material TEXT" + SYNCED);
        db.execSQL("CREATE TABLE " + MULTI_KEY_GROUPS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT" + SYNCED);
        db.execSQL("CREATE TABLE " + IDENTITIES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " username TEXT, is_shared INTEGER NOT NULL DEFAULT 0" + SYNCED);
        db.execSQL("CREATE TABLE " + HOSTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " ssh_key_id INTEGER, identity_id INTEGER" + SYNCED);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
