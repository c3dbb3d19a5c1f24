/*
 * SQLiteOpenHelper for the exercise database at schema version 1. It has a method table (name,
 * text, image), a clock table (reminder hour, minute and on/off state, linked by CID = ID) and a
 * mark table. loadExercises reads the joined method/clock rows into EyeProtectionMethod objects,
 * and saveExercises replaces the contents of both tables with a given list. Each of the two opens
 * a writable database and closes it before returning.
 */
package net.garralin.beautiful_eye.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import net.garralin.beautiful_eye.model.EyeProtectionMethod;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // The default name WYHY.db is the same name DbInitTask passes to the second constructor,
        // so both constructors open one file.
        super(context, "WYHY.db", null, 1);
    }

    public DatabaseHelper(Context context, String existDbName) {
        super(context, existDbName, null, 1);
    }

    public final ArrayList<EyeProtectionMethod> loadExercises() {
        ArrayList<EyeProtectionMethod> exercises = new ArrayList<EyeProtectionMethod>();
        SQLiteDatabase db = this.getWritableDatabase();
        // This is an inner join, so a method with no matching clock row is left out, and a method
        // with several clock rows appears once for each.
        String sql = "select * from method,clock where ID=CID";

        Cursor cursor = db.rawQuery(sql, null);
        // Before the first moveToNext a cursor sits at position -1, so this always logs -1.
        String cursorNum = String.valueOf(cursor.getPosition());
        Log.d("cursor", cursorNum);
        while (cursor.moveToNext()) {
            EyeProtectionMethod exercise = new EyeProtectionMethod();
            int i_id = cursor.getColumnIndex("ID");
            String id = cursor.getString(i_id);
            exercise.setId(id);
            int i_name = cursor.getColumnIndex("Name");
            String name = cursor.getString(i_name);
            exercise.setName(name);
            int i_introduce = cursor.getColumnIndex("Introduce");
            String introduce = cursor.getString(i_introduce);
            exercise.setIntroduce(introduce);
            int i_img = cursor.getColumnIndex("Image");
            String imageUri = cursor.getString(i_img);
            exercise.setImgUri(imageUri);
            /**
             * clock 内容
             */
            int i_c_hour = cursor.getColumnIndex("c_hour");
            // The clock columns hold text, so the value is parsed back; for example "9" becomes 9.
            // A null or non-numeric value makes Integer.valueOf throw NumberFormatException and
            // aborts the whole load.
            int c_hour = Integer.valueOf(cursor.getString(i_c_hour)).intValue();
            exercise.setHour(c_hour);

            int i_c_minute = cursor.getColumnIndex("c_minute");
            int c_minute = Integer.valueOf(cursor.getString(i_c_minute)).intValue();
            exercise.setMinute(c_minute);

            int i_if_use = cursor.getColumnIndex("state");
            String state = cursor.getString(i_if_use);
            // A state of 1 means the reminder is on; AlarmScheduler schedules only exercises whose
            // state is 1.
            int if_use = Integer.valueOf(state).intValue();
            exercise.setAlarmState(if_use);

            String ss = "qurryClock()" + exercise.getName();
            String s1 = String.valueOf(exercise.getAlarmState());
            Log.d(ss, s1);

            exercises.add(exercise);
        }

        cursor.close();
        db.close();


        return exercises;
    }


    public final void saveExercises(ArrayList<EyeProtectionMethod> list) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The deletes and inserts run as separate statements with no transaction, so an exception
        // midway leaves whatever was already written.
        db.execSQL("delete from clock ;");
        db.execSQL("delete from method ;");
        db.close();
        db = this.getWritableDatabase();
        // Both ContentValues are reused across iterations; every put overwrites the same keys, so
        // each insert carries the current exercise's values.
        ContentValues cv = new ContentValues();
        ContentValues cv2 = new ContentValues();
        for (EyeProtectionMethod method : list) {
            String s1 = "save clock" + method.getName();
            String s2 = String.valueOf(method.getAlarmState());
            Log.d(s1, s2);

            cv.put("ID", method.getId());
            cv.put("Image", method.getImgUri());
            cv.put("Introduce", method.getIntroduce());
            cv.put("Name", method.getName());
            db.insert("method", null, cv);
            cv2.put("CID", method.getId());
            // Hour, minute and state are put as ints, but the clock columns have TEXT affinity, so
            // SQLite stores them as text; loadExercises parses them back.
            cv2.put("c_hour", method.getHour());
            cv2.put("c_minute", method.getMinute());
            cv2.put("state", method.getAlarmState());
            db.insert("clock", null, cv2);

        }


        db.close();

    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs when SQLiteOpenHelper first creates the file, and again from onUpgrade after the
        // drops. The mark table is created here but never read or written by this class.
        String sql = "create table if not exists method(ID integer , Name text , Introduce text, Image text );";
        db.execSQL(sql);
        sql = "create table if not exists mark(ID integer , methodMark text , DgeMark text , DegreeMark text, YearMark text );";
        db.execSQL(sql);
        sql = "create table if not exists clock(CID text , state  text , c_hour  text , c_minute text );";
        db.execSQL(sql);
    }


    @Override
    public final void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
        // Any version change drops all three tables and recreates them empty, which discards the
        // saved exercises and clocks.
        String sql = "drop table if exists method";
        db.execSQL(sql);
        sql = "drop table if exists clock";
        db.execSQL(sql);
        sql = "drop table if exists mark";
        db.execSQL(sql);
        onCreate(db);
    }
}
