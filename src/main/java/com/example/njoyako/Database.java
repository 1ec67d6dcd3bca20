/*
 * SQLite store with two tables, users and messages, where every column is text. onCreate builds
 * users, adds data_joined to it through ALTER TABLE, then builds messages. register and
 * saveMessage each insert one row through a writable handle and close it afterwards. login and
 * checkUser run parameterized queries and return 1 when at least one row matches, or 0 otherwise.
 */
package com.example.njoyako;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Local SQLite store. The databaseName argument names the database file.
 */
public class Database extends SQLiteOpenHelper {
    /**
     * The version goes straight to SQLiteOpenHelper. onUpgrade is empty, so raising the version
     * leaves an existing schema unchanged.
     */
    public Database(Context context, String databaseName, SQLiteDatabase.CursorFactory cursorFactory, int version){
        super(context,databaseName,cursorFactory,version);
    }
    //create the users and messages tables
    public void onCreate(SQLiteDatabase sqLiteDatabase){
        // Column names such as iser_id must match the keys used in register exactly, or the insert
        // targets a column that does not exist.
        String youthsTable = "create table users(iser_id text,name text,age text,location text,telephone text,password text)";
        sqLiteDatabase.execSQL(youthsTable);
        // data_joined exists only through this ALTER, which runs only when the database file is
        // first created.
        sqLiteDatabase.execSQL("alter table users add column data_joined text");
        sqLiteDatabase.execSQL("create table messages(user_id text,doctor_id text,response_time text,message text,user_telephone text,doctor_telephone text)");
    }
    //no schema migration
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldver, int newver) {
    }
    //add new user to youth database table
    public void register(String user_id, String youthName, String youthAge, String youthTelephoneNumber, String password) {
        // The current time in the "yyyyMMdd_HHmmss" pattern: 8 date digits, an underscore, then
        // 6 time digits.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        //save data
        ContentValues cv = new ContentValues();
        cv.put("iser_id", user_id);
        cv.put("name", youthName);
        cv.put("age", youthAge);
        cv.put("telephone", youthTelephoneNumber);
        // Every registered user gets the same fixed location; it is not a method parameter.
        cv.put("location", "Machinga");
        cv.put("password", password);
        cv.put("data_joined", timeStamp);
        SQLiteDatabase dbInsert = this.getWritableDatabase();
        dbInsert.insert("users", null, cv);
        dbInsert.close();

    }

    //add new message record to messages table
    public void saveMessage(String userId, String doctorId, String response, String message, String user_telephone, String doctor_telephone) {
        //save data
        ContentValues cv = new ContentValues();
        cv.put("user_id", userId);
        cv.put("doctor_id", doctorId);
        cv.put("response_time", response);
        cv.put("message", message);
        cv.put("user_telephone", user_telephone);
        cv.put("doctor_telephone", doctor_telephone);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert("messages", null, cv);
        db.close();

    }
    //check if login credentials are correct
    public int login(String telephoneNumber, String Password) {
        // The ? placeholders are bound from paramEnquiry in order, telephone then password.
        String selectQuery = "select * from users where telephone=? and password=?";
        SQLiteDatabase db = this.getReadableDatabase();
        String paramEnquiry[] = {telephoneNumber,Password};
        Cursor c = db.rawQuery(selectQuery,paramEnquiry);
        // moveToFirst is true when at least one row matches, so duplicate accounts still return 1.
        if (c.moveToFirst()) {
            c.close();
            return 1;
        } else {
            c.close();
            return 0;
        }
    }

    //check if there is an account with that telephone number
    public int checkUser(String telephoneNumber) {
        // Matches on telephone alone, so a caller can test whether a number is already registered
        // before calling register.
        String selectQuery = "select * from users where telephone=?";
        SQLiteDatabase db = this.getReadableDatabase();
        String paramEnquiry[] = {telephoneNumber};
        Cursor c = db.rawQuery(selectQuery,paramEnquiry);
        if (c.moveToFirst()) {
            c.close();
            return 1;
        } else {
            c.close();
            return 0;
        }
    }
}
