/*
 * Keeps loan profiles in one SQLite table. addProfile inserts a Profile as a row, getAllProfiles
 * reads every row back into new Profile objects, and removeProfileByName deletes rows by name.
 * Each of these methods gets the database from the helper and closes it before returning, so no
 * connection is held between calls. The table is created on first open, and a version change drops
 * it and rebuilds it empty.
 */
package com.sm.easycashload.emicalculator.dataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sm.easycashload.emicalculator.models.Profile;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Database info
    private static final String DATABASE_NAME = "profiles.db";
    /**
     * Raising this makes onUpgrade run on the next open, which deletes every saved profile.
     */
    private static final int DATABASE_VERSION = 1;

    // Table info
    public static final String TABLE_PROFILES = "profiles";

    // Columns
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PROFILE_NAME = "profile_name";
    public static final String COLUMN_PRINCIPAL = "principal";
    public static final String COLUMN_EMI = "emi";
    public static final String COLUMN_TOTAL_INTEREST = "total_interest";
    public static final String COLUMN_TOTAL_AMOUNT = "total_amount";
    public static final String COLUMN_PROCESSING_FEES = "processing_fees";
    public static final String COLUMN_SELECTED_DATE = "selected_date";

    public static final String COLUMN_LOAN_TYPE = "loan_type";
    public static final String COLUMN_PERIOD = "period";
    /**
     * The rate column is TEXT and is read back with getString, so the rate always comes back as a
     * string.
     */
    public static final String COLUMN_RATE_IN = "rate_in";
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Create the profiles table
        String createProfilesTable = "CREATE TABLE " + TABLE_PROFILES + " (" +
                COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_PROFILE_NAME + " TEXT, " +
                COLUMN_LOAN_TYPE + " TEXT, " +
                COLUMN_PRINCIPAL + " REAL, " +
                COLUMN_EMI + " REAL, " +
                COLUMN_TOTAL_INTEREST + " REAL, " +
                COLUMN_TOTAL_AMOUNT + " REAL, " +
                COLUMN_PROCESSING_FEES + " REAL, " +
                COLUMN_SELECTED_DATE + " TEXT, " +
                COLUMN_PERIOD + " INTEGER, " +
                COLUMN_RATE_IN + " TEXT" +
                ")";

        // Runs only when the database file does not yet exist; SQLite fills the id column, since
        // addProfile never sets it.
        db.execSQL(createProfilesTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop the table if it exists and create a new one
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILES);
        // Rebuilding through onCreate keeps a single schema definition, but all rows from the old
        // version are lost.
        onCreate(db);
    }

    // Add a single profile
    public void addProfile(Profile profile) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_PROFILE_NAME, profile.getProfileName());
        values.put(COLUMN_LOAN_TYPE, profile.getLoanType());
        values.put(COLUMN_PRINCIPAL, profile.getPrincipal());
        values.put(COLUMN_EMI, profile.getEmi());
        values.put(COLUMN_TOTAL_INTEREST, profile.getTotalInterest());
        values.put(COLUMN_TOTAL_AMOUNT, profile.getTotalAmount());
        values.put(COLUMN_PROCESSING_FEES, profile.getProcessingFees());
        values.put(COLUMN_SELECTED_DATE, profile.getSelectedDate());
        values.put(COLUMN_PERIOD, profile.getPeriod());
        values.put(COLUMN_RATE_IN, profile.getRateIn());

        // The generated id that insert returns is not kept, and getAllProfiles never reads the id
        // column, so rows are told apart only by name.
        db.insert(TABLE_PROFILES, null, values);
        db.close();
    }

    // Fetch all profiles
    public List<Profile> getAllProfiles() {
        List<Profile> profileList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        // There is no ORDER BY, so rows come back in whatever order SQLite yields; callers should
        // not rely on insertion order.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_PROFILES, null);

        // On an empty table moveToFirst is false and the method returns an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so
                // a schema change must keep these names.
                String profileName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_PROFILE_NAME));
                double principal = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_PRINCIPAL));
                double emi = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_EMI));
                double totalInterest = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_TOTAL_INTEREST));
                double totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_TOTAL_AMOUNT));
                double processingFees = cursor.getDouble(cursor.getColumnIndexOrThrow(COLUMN_PROCESSING_FEES));
                String selectedDate = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SELECTED_DATE));
                String loanType = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_LOAN_TYPE));
                int period = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_PERIOD));
                String rateIn = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_RATE_IN));

                // Arguments follow the constructor's order, which differs from the table's column
                // order; keep the two matched when adding fields.
                Profile profile = new Profile(profileName, principal, emi, totalInterest, totalAmount, processingFees, selectedDate, loanType, period, rateIn);
                profileList.add(profile);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return profileList;
    }

    // Remove a profile by name
    public void removeProfileByName(String profileName) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Names are not unique in the schema, so every row with this name is deleted; an unknown
        // name deletes nothing.
        db.delete(TABLE_PROFILES, COLUMN_PROFILE_NAME + " = ?", new String[]{profileName});
        db.close();
    }

}
