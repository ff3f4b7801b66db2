/*
 * Defines the SQLite schema for a local database with two tables, both keyed to a user name:
 * browse records holding book name, writer, price and a required picture blob, and cart items
 * holding name, quantity, price, writer and picture. All these values are stored as varchar text.
 */
package LandeTor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BrowseSql extends SQLiteOpenHelper {
    public BrowseSql(Context context, String name, SQLiteDatabase.CursorFactory factory,
                         int version) {
        super(context, name, factory, version);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not yet exist, so both tables are made in
        // that single pass.
        db.execSQL("create table browse(_id integer not null primary key,"
                + "user_name varchar(20),"
                + "book_name varchar(20),"
                + "writer_name varchar(20),"
                + "book_price varchar(20),"
                + "book_pic blob not null);");
        db.execSQL("create table cartgoods(cartgoods_id integer not null primary key,"
                + "user_name varchar(20) not null,"
                + "cartgoods_name varchar(20),"
                + "cartgoods_num varchar(20),"
                + "cartgoods_price varchar(20),"
                + "cartgoods_writer varchar(20),"
                + "cartgoods_pic blob not null);");

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
