/*
 * Persists serialized event strings in the sending_events table through DBHelper, so they can be
 * read back, deleted by id once handled, and counted.
 */
package com.dz.collector.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SqLiteFunctions {

    private DBHelper dbHelper;

    public SqLiteFunctions(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * Stores the string in the events column and returns true whatever insert reports.
     */
    public boolean insertRetryMsg(String events) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("events", events);
        db.insert("sending_events", null, contentValues);
        return true;
    }

    /**
     * Returns the number of rows removed, which is zero when no row has that id.
     */
    public Integer deleteEvent(Integer id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        return db.delete("sending_events",
                "id = ? ",
                new String[] { Integer.toString(id) });
    }

    /**
     * Builds one model per row from its events and id columns; on an empty table moveToFirst
     * leaves the cursor past the end, so an empty list is returned.
     */
    public ArrayList<EventsFromDbModel> getAllEvents() {
        ArrayList<EventsFromDbModel> array_list = new ArrayList<EventsFromDbModel>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor res =  db.rawQuery( "select * from " + "sending_events", null );
        res.moveToFirst();

        while(res.isAfterLast() == false) {
            try {
                EventsFromDbModel eventsFromDbModel = new EventsFromDbModel(res.getString(res.getColumnIndexOrThrow("events")), res.getInt(res.getColumnIndexOrThrow("id")));
                array_list.add(eventsFromDbModel);
            } catch (Exception e){
            }
            res.moveToNext();
        }
        res.close();
        return array_list;
    }


    public int numberOfRows() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Counts rows with a COUNT query instead of loading them.
        return (int) DatabaseUtils.queryNumEntries(db, "sending_events");
    }

}
