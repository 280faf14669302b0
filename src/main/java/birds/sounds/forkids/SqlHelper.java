/*
 * Stores an Android app's data in SQLite, in two tables. The first has 18 rows, each holding a yes
 * count, a no count and an active flag. The second has one row holding a language value. onCreate
 * builds and seeds both tables. After that, callers pass an open SQLiteDatabase to each method,
 * which reads or updates a row picked by its _id. A fresh database numbers the counts rows 1 to 18
 * and the language row 1, and updatelang always writes to row 1. emtydb rebuilds only the counts
 * table, which sets all 18 rows back to their starting values.
 */
package birds.sounds.forkids;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import java.util.ArrayList;

/**
 * Extends SQLiteOpenHelper so the framework calls onCreate the first time the file is opened.
 * Implements BaseColumns so _ID names the "_id" primary key column used in every query.
 */
public class SqlHelper extends SQLiteOpenHelper implements BaseColumns{

	/**
	 * The yes, no and active columns live in the table named by DATABABASE_TABLE_NAME;
	 * MYLANG_COLUMN lives in the table named by DATABABASE_TABLE_LANG.
	 */
	public static final String NOT_COLUMN = "notnot";
	public static final String YES_COLUMN = "yesyes";
	public static final String ACTIV_COLUMN = "activ";
	public static final String MYLANG_COLUMN = "langur";
	public static final String DATABABASE_TABLE_NAME = "name";
	public static final String DATABABASE_TABLE_LANG= "lang";
	
	private static final String DATABASE_NAME = "mydatabase.db";
	/**
	 * Raising this value makes the framework call onUpgrade, whose body is empty, so the existing
	 * tables and rows stay as they are.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Uses the fixed file name and version with the default cursor factory.
	 */
	public SqlHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Lets the caller choose the file name, cursor factory, version and error handler instead of
	 * the fixed values.
	 */
	public SqlHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// Builds and seeds the counts table first, then creates the language table and inserts its
		// single row.
		create_alltables(db);
		String DATABASE_CREATE_SCRIPT_NAME = "create table " + DATABABASE_TABLE_LANG + " (" + _ID
				+ " integer primary key autoincrement, " + MYLANG_COLUMN
				+ " text " + " );";
		db.execSQL(DATABASE_CREATE_SCRIPT_NAME);
		ContentValues initianl_values_lang = new ContentValues();
		// As the first row of a new autoincrement table, this row gets _id 1, the id that
		// updatelang targets.
		initianl_values_lang.put(MYLANG_COLUMN, "1");
		db.insert(DATABABASE_TABLE_LANG, null, initianl_values_lang);	
	}
	
	/**
	 * Creates the counts table and inserts 18 identical rows with yes 0, no 0 and active 1. In an
	 * empty autoincrement table these rows get ids 1 through 18 in insert order. The values are
	 * passed as strings, but the integer column affinity stores them as integers.
	 */
	public void create_alltables(SQLiteDatabase db) {
		
		String DATABASE_CREATE_SCRIPT_NAME = "create table " + DATABABASE_TABLE_NAME + " (" + _ID
				+ " integer primary key autoincrement, " + YES_COLUMN
				+ " integer," + NOT_COLUMN
				+ " integer," + ACTIV_COLUMN
				+ " integer " + " );";
		db.execSQL(DATABASE_CREATE_SCRIPT_NAME);
		
		ContentValues initianl_values = new ContentValues();
		// The same three values are repeated for each of the 18 inserts, so changing the seed
		// means editing every block.
		initianl_values.put(YES_COLUMN, "0"); // init count yes
		initianl_values.put(NOT_COLUMN, "0"); // init count no
		initianl_values.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values);		
		
		ContentValues initianl_values2 = new ContentValues();
		initianl_values2.put(YES_COLUMN, "0"); // init count yes
		initianl_values2.put(NOT_COLUMN, "0"); // init count no
		initianl_values2.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values2);		
		
		ContentValues initianl_values3 = new ContentValues();
		initianl_values3.put(YES_COLUMN, "0"); // init count yes
		initianl_values3.put(NOT_COLUMN, "0"); // init count no
		initianl_values3.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values3);		
		
		ContentValues initianl_values4 = new ContentValues();
		initianl_values4.put(YES_COLUMN, "0"); // init count yes
		initianl_values4.put(NOT_COLUMN, "0"); // init count no
		initianl_values4.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values4);		
		
		ContentValues initianl_values5 = new ContentValues();
		initianl_values5.put(YES_COLUMN, "0"); // init count yes
		initianl_values5.put(NOT_COLUMN, "0"); // init count no
		initianl_values5.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values5);		
		
		ContentValues initianl_values6 = new ContentValues();
		initianl_values6.put(YES_COLUMN, "0"); // init count yes
		initianl_values6.put(NOT_COLUMN, "0"); // init count no
		initianl_values6.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values6);		
		
		ContentValues initianl_values7 = new ContentValues();
		initianl_values7.put(YES_COLUMN, "0"); // init count yes
		initianl_values7.put(NOT_COLUMN, "0"); // init count no
		initianl_values7.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values7);		
		
		ContentValues initianl_values8 = new ContentValues();
		initianl_values8.put(YES_COLUMN, "0"); // init count yes
		initianl_values8.put(NOT_COLUMN, "0"); // init count no
		initianl_values8.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values8);		
		
		ContentValues initianl_values9 = new ContentValues();
		initianl_values9.put(YES_COLUMN, "0"); // init count yes
		initianl_values9.put(NOT_COLUMN, "0"); // init count no
		initianl_values9.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values9);		
		
		ContentValues initianl_values10 = new ContentValues();
		initianl_values10.put(YES_COLUMN, "0"); // init count yes
		initianl_values10.put(NOT_COLUMN, "0"); // init count no
		initianl_values10.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values10);		
		
		ContentValues initianl_values11 = new ContentValues();
		initianl_values11.put(YES_COLUMN, "0"); // init count yes
		initianl_values11.put(NOT_COLUMN, "0"); // init count no
		initianl_values11.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values11);		
		
		ContentValues initianl_values12 = new ContentValues();
		initianl_values12.put(YES_COLUMN, "0"); // init count yes
		initianl_values12.put(NOT_COLUMN, "0"); // init count no
		initianl_values12.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values12);		
		
		ContentValues initianl_values13 = new ContentValues();
		initianl_values13.put(YES_COLUMN, "0"); // init count yes
		initianl_values13.put(NOT_COLUMN, "0"); // init count no
		initianl_values13.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values13);		
		
		ContentValues initianl_values14 = new ContentValues();
		initianl_values14.put(YES_COLUMN, "0"); // init count yes
		initianl_values14.put(NOT_COLUMN, "0"); // init count no
		initianl_values14.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values14);		
		
		ContentValues initianl_values15 = new ContentValues();
		initianl_values15.put(YES_COLUMN, "0"); // init count yes
		initianl_values15.put(NOT_COLUMN, "0"); // init count no
		initianl_values15.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values15);		
		
		ContentValues initianl_values16 = new ContentValues();
		initianl_values16.put(YES_COLUMN, "0"); // init count yes
		initianl_values16.put(NOT_COLUMN, "0"); // init count no
		initianl_values16.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values16);		
		
		ContentValues initianl_values17 = new ContentValues();
		initianl_values17.put(YES_COLUMN, "0"); // init count yes
		initianl_values17.put(NOT_COLUMN, "0"); // init count no
		initianl_values17.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values17);		
		
		ContentValues initianl_values18 = new ContentValues();
		initianl_values18.put(YES_COLUMN, "0"); // init count yes
		initianl_values18.put(NOT_COLUMN, "0"); // init count no
		initianl_values18.put(ACTIV_COLUMN, "1"); // 1=active
		db.insert(DATABABASE_TABLE_NAME, null, initianl_values18);		
		
		
	}

	/**
	 * Drops the counts table and rebuilds it, which throws away all counts and flags. The table
	 * must already exist, because DROP TABLE has no IF EXISTS. When an AUTOINCREMENT table is
	 * dropped, SQLite removes its sequence entry, so the rebuilt rows get ids 1 to 18 again.
	 */
	void emtydb(SQLiteDatabase db){
		db.execSQL("DROP TABLE "+DATABABASE_TABLE_NAME);
		create_alltables(db);
	}
	
	/**
	 * Returns the active flag of row ides as a string, for example "1" for a freshly seeded row.
	 * ides must name an existing row. If no row matches, moveToFirst finds nothing and getString
	 * throws.
	 */
	public String activornot(SQLiteDatabase sdb, int ides) {
		String selectwhere = _ID + " = " + ides;

        Cursor cursor = sdb.query(DATABABASE_TABLE_NAME,new String[] { ACTIV_COLUMN },selectwhere,null,null,null,null);
        cursor.moveToFirst();
        String activ= cursor.getString(cursor.getColumnIndex(ACTIV_COLUMN));
		return activ;

	}
	
	/**
	 * Writes activ into the row whose _id equals ides. An id with no matching row changes nothing.
	 */
	public void updateactiv(SQLiteDatabase sdb, String activ, String ides) {

	    ContentValues values = new ContentValues();
	    values.put(ACTIV_COLUMN, activ);
	    sdb.update(DATABABASE_TABLE_NAME, values, _ID+"= ?", new String[] { ides });
	
	}

	/**
	 * Counts the rows whose active flag is 1 by stepping through the cursor: each step adds one
	 * until the cursor passes the last row. For example, with rows 2, 5 and 9 active the loop runs
	 * three times and returns 3. An empty result skips the loop and returns 0.
	 */
	public int checkcountactiv(SQLiteDatabase sdb) {
		
		int i =0;
		// The comparison with 1 is numeric, so it matches the integers that the seed and
		// updateactiv store through column affinity.
		Cursor cc = sdb.rawQuery("select * from "+DATABABASE_TABLE_NAME+" WHERE "+ACTIV_COLUMN+" = "+1, null);
		if (cc.moveToFirst()) {
			while (cc.isAfterLast() == false) {

				cc.moveToNext();
				i= i + 1;
			}
		}
		
		return i;
	}

	/**
	 * Collects the ids of active rows as strings, in the order the query returns them. It returns
	 * an empty list when no row is active.
	 */
	public ArrayList<String> selectactiv(SQLiteDatabase sdb) {
		ArrayList<String> ids = new ArrayList<String>();
		Cursor cc = sdb.rawQuery("select  _id from "+DATABABASE_TABLE_NAME+" WHERE "+ACTIV_COLUMN+" = "+1, null);
		if (cc.moveToFirst()) {
			while (cc.isAfterLast() == false) {
			    String data = cc.getString(cc.getColumnIndex("_id"));
			    ids.add(data);
				cc.moveToNext();
			}
		}
		
		return ids;
	}

	/**
	 * Reads the language value from the first row of the language table. It relies on the row that
	 * onCreate seeds, because an empty table would make getString throw.
	 */
	public String insertlanguage(SQLiteDatabase sdb) {


        Cursor cursor = sdb.query(DATABABASE_TABLE_LANG, new String[] { MYLANG_COLUMN },null,null,null,null,null);
        cursor.moveToFirst();
        String lang= cursor.getString(cursor.getColumnIndex(MYLANG_COLUMN));
		return lang;
	}

	/**
	 * Always updates row _id 1, the only row that onCreate inserts into the language table.
	 */
	public void updatelang(SQLiteDatabase sdb, String lang) {

	    ContentValues values = new ContentValues();
	    values.put(MYLANG_COLUMN, lang);
	    sdb.update(DATABABASE_TABLE_LANG, values, _ID+"= ?", new String[] { "1" });

	}
	
	/**
	 * Returns {yes, no, active} for row ides, each as a string. For example, a fresh row gives
	 * {"0", "0", "1"}. As in activornot, ides must name an existing row.
	 */
	public String[] select_stats_table(SQLiteDatabase sdb, String ides) {
		 
		String selectwhere = _ID + " = ?";

        Cursor cursor = sdb.query(DATABABASE_TABLE_NAME,new String[] { YES_COLUMN,NOT_COLUMN,ACTIV_COLUMN },selectwhere,new String[] { ides },null,null,null);
        cursor.moveToFirst();
        String yescount = cursor.getString(cursor.getColumnIndex(YES_COLUMN));

        String notcount = cursor.getString(cursor.getColumnIndex(NOT_COLUMN));
        
        String activ = cursor.getString(cursor.getColumnIndex(ACTIV_COLUMN));
        String [] data_result = {yescount,notcount,activ}; 

		return  data_result;
	}

	/**
	 * Adds one to the yes count of row ides by reading the current value, parsing it and writing
	 * back the sum. For example, a stored 4 is read as "4" and 5 is written back. The row must
	 * exist and its value must parse as an int.
	 */
	public void updateYEScount(SQLiteDatabase sdb, String ides) {
		
        String selectwhere = _ID + " = ?";
        
        Cursor cursor = sdb.query(DATABABASE_TABLE_NAME,new String[] { YES_COLUMN },selectwhere,new String[] { ides },null,null,null);
        cursor.moveToFirst();
        String oldcount= cursor.getString(cursor.getColumnIndex(YES_COLUMN));
        int count = Integer.parseInt(oldcount)+1;

        

	    ContentValues values = new ContentValues();
	    values.put(YES_COLUMN, count);
	    sdb.update(DATABABASE_TABLE_NAME, values, _ID+"= ?", new String[] { ides });
		
	}

	/**
	 * Does the same read, parse and write as updateYEScount, but on the no count. For example, a
	 * stored 0 becomes 1.
	 */
	public void updateNOTcount(SQLiteDatabase sdb, String ides) {
        String selectwhere = _ID + " = ?";

        Cursor cursor = sdb.query(DATABABASE_TABLE_NAME,new String[] { NOT_COLUMN },selectwhere,new String[] { ides },null,null,null);
        cursor.moveToFirst();
        String oldcount= cursor.getString(cursor.getColumnIndex(NOT_COLUMN));
        int count = Integer.parseInt(oldcount)+1;

        

	    ContentValues values = new ContentValues();
	    values.put(NOT_COLUMN, count);
	    sdb.update(DATABABASE_TABLE_NAME, values, _ID+"= ?", new String[] { ides });
		
	}
	
	/**
	 * Leaves the schema untouched on a version change, so nothing is migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	



}
