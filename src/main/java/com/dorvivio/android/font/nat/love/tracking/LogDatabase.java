/*
 * Stores data in a local SQLite database of three tables; the code here writes and reads only the
 * play table. A nested SQLiteOpenHelper creates the tables on first use and, on a version
 * increase, drops and recreates all of them. open must run before any other method, since db stays
 * null until then. savePlayLog closes the connection after each write, and both savePlayLog and
 * queryPlays reopen it when they find it closed.
 */
package com.dorvivio.android.font.nat.love.tracking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LogDatabase { 	

	private DatabaseHelper helper; 
	private final Context context;
	private SQLiteDatabase db; 


	public LogDatabase(Context ctx)  { 
		context=ctx; 
		helper = new DatabaseHelper(context);
	} 
	
	/**
	 * Open database.
	 */
	public LogDatabase open() throws SQLException  { 
		// Each open builds a fresh helper, replacing the one made in the constructor, before
		// taking a writable connection.
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase(); 
		return this; 
	} 
	
	/**
	 * Close database.
	 */
	public void close()  { 
		if ( db.isOpen() ){
			db.close(); 
		}
	}
	
	/**
	 * Save Play.
	 */
	public void savePlayLog ( String dateTime, String flag )
	{
		ContentValues initialValues = buildValues( dateTime, flag );		
		try
		{
			if ( !db.isOpen() ){ open(); }
			
			// Only a single record is kept.
			db.execSQL( "DELETE FROM TBL_PLAY;" );
        	// Any failure in the delete or the insert is printed and swallowed, so the caller
        	// never sees an error.
        	db.insert(DatabaseHelper.TABLE_PLAY, null, initialValues); 	        	

        	// Closing here means the next queryPlays must go through open again, which it does.
        	db.close();
		}catch (Exception e){
			e.printStackTrace();
		}		
	}		

	/**
	 * Build Content Values.
	 */
	private ContentValues buildValues( String dateTime, String flag )
	{
		ContentValues cv = new ContentValues();
		cv.put(DatabaseHelper.KEY_DATE_TIME, dateTime);		
		cv.put(DatabaseHelper.KEY_THE_FLAG, flag );
		return cv;
	}
	
	/**
	 * Query Plays
	 */	
	public Cursor queryPlays() throws SQLException  { 
		
		if ( !db.isOpen() ){ open(); }
		
		// Returns every column of every play row; the caller owns the cursor and should close it.
		return db.rawQuery( "select * from " + DatabaseHelper.TABLE_PLAY, null );
	} 	
	
	// ***************************************[SQLITE HELPER]***********************************	
	private static class DatabaseHelper extends SQLiteOpenHelper { 
		
		private static final String DATABASE_NAME = "logsdb"; 
		private static final int DATABASE_VERSION = 1; 
		private static final String TABLE_LOG = "tbl_log";
		private static final String TABLE_PLAY = "tbl_play";
		private static final String TABLE_LIKE = "tbl_like";
		
		// log table
		private static final String KEY_ID = "theid";
		private static final String KEY_PACKAGE_NAME = "package_name"; 
		private static final String KEY_DATE_TIME = "date_time"; 
		
		// play table
		private static final String KEY_THE_FLAG = "the_flag";
		
		private static final String CREATE_LOG_TABLE = "create table " + TABLE_LOG
				+ "(" + KEY_ID + " integer primary key autoincrement, "
				+ KEY_PACKAGE_NAME + " text not null, "
				+ KEY_DATE_TIME + " text" 
				+ ");";
		
		/**
		 * The play table has no key column, so savePlayLog keeps it to one row by clearing it
		 * before each insert.
		 */
		private static final String CREATE_PLAY_TABLE = "create table " + TABLE_PLAY
				+ "(" 
				+ KEY_THE_FLAG + " text not null, "
				+ KEY_DATE_TIME + " text" +
				");";	
		
		// like table
		private static final String CREATE_LIKE_TABLE = "create table " + TABLE_LIKE
				+ "(" + KEY_ID + " integer primary key autoincrement, "
				+ "pkgName text not null, "
				+ "serial text, "
				+ "dateTime text, "
				+ "status text" +
				");";
	    
	    /** Constructor */
		DatabaseHelper(Context context)  { 
			super(context, DATABASE_NAME, null, DATABASE_VERSION); 
		} 

		@Override
		public void onCreate(SQLiteDatabase db) throws SQLException  { 
			// An error in any create statement is printed and swallowed, so the tables after it go
			// uncreated without notice.
			try
			{					
                db.execSQL(CREATE_LOG_TABLE);
				db.execSQL(CREATE_PLAY_TABLE);	
				db.execSQL(CREATE_LIKE_TABLE);	
				
			} catch (Exception e)  { 
				e.printStackTrace();
			} 
		} 

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)  { 
			Log.w("DBAdapter", "Upgrading database from version " + oldVersion 
					+ " to " 
					+ newVersion + ", which will destroy all old " +  
					"data");
			
		    // All three tables and their data are dropped before onCreate rebuilds them.
		    db.execSQL( "DROP TABLE IF EXISTS " + TABLE_LOG);
		    db.execSQL( "DROP TABLE IF EXISTS " + TABLE_PLAY);
		    db.execSQL( "DROP TABLE IF EXISTS " + TABLE_LIKE);
			
			onCreate(db); 
		} 
	} 
	
	
}
