/*
 * Wraps the local browse.db database for two features: a per-user browsing history in the browse
 * table and a shopping cart in the cartgoods table. The constructor opens one writable connection,
 * and every method reuses it. Pictures go in as JPEG bytes. They come back decoded to Bitmap for
 * history and as raw bytes for the cart, and rows are filtered by user name.
 */
package LandeTor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cn.dravono.BookstoreSharepreference;
import com.example.packageclass.Books;
import com.example.shoppingcart.CartGoods;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BrowseSqlOperaton {
    private  BrowseSql browseSQL;
    private SQLiteDatabase database;
    private Context context;
    /**
     * Scratch holder for the row being built in getData; no other method reads it.
     */
    private Books books;
    public BrowseSqlOperaton(Context context){
        this.context=context;
        // Version 1 with no cursor factory; BrowseSql.onCreate builds both tables the first time
        // browse.db is opened.
        browseSQL=new BrowseSql(context, "browse.db",null,1);
        // getWritableDatabase may create the file and run onCreate on the calling thread, and this
        // instance keeps the connection for its lifetime.
        database = browseSQL.getWritableDatabase();
    }
    //将bitmap转化为byte
    private byte[] getPicture(Bitmap bitmap){
        byte[] bmp = null;
        // A null bitmap yields null bytes rather than throwing.
        if(bitmap==null){
            bmp=null;
        }
        else{
            ByteArrayOutputStream bout=new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; JPEG keeps no alpha channel, so transparent
            // areas do not survive the round trip.
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,bout);
            bmp=bout.toByteArray();
        }
        return bmp;
    }

    // 创建数据并插入到数据库

    public void initDataBase(String username,String bookname,String userwriter,String bookprice,Bitmap bitmap) {
        // setTransactionSuccessful must come before endTransaction for the row to commit; without
        // it endTransaction rolls the insert back.
        database.beginTransaction();

        ContentValues cv = new ContentValues();
        cv.put("book_pic",getPicture(bitmap));
        cv.put("user_name",username);
        cv.put("book_name",bookname);
        cv.put("writer_name", userwriter);
        cv.put("book_price",bookprice);
        // _id is left out, so SQLite assigns it; insert reports a constraint failure by returning
        // -1 rather than throwing.
        database.insert("browse", null, cv);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    //对浏览记录数据库进行操作
    public List<Books> getData(String user_name) {

        List<Books> list = new ArrayList<Books>();
        // The user name is bound as a ? argument, so quotes in it cannot change the SQL.
        Cursor cursor = database.rawQuery("select * from browse where user_name=?", new String[] { user_name });
        System.out.println("查询条件："+user_name);
        // The empty statement after the if makes a null or empty cursor skip the loop, leaving the
        // list empty.
        if (cursor == null || cursor.getCount() == 0);
        else{
            while (cursor.moveToNext()) {

                String book_name  = cursor.getString(cursor.getColumnIndex("book_name"));
                System.out.println("查询书本名字："+book_name);
                String writer_name  = cursor.getString(cursor.getColumnIndex("writer_name"));
                String book_price= cursor.getString(cursor.getColumnIndex("book_price"));
                // getColumnIndexOrThrow throws if the column is absent, whereas getColumnIndex
                // above returns -1.
                byte [] in = cursor.getBlob(cursor.getColumnIndexOrThrow("book_pic"));
                Bitmap bit= BitmapFactory.decodeByteArray(in, 0, in.length);
                // Only picture, name, price and writer are filled; the remaining constructor slots
                // get null.
                books=new Books(bit, book_name, book_price, null, null, writer_name, null);
                list.add(books);
            }
        }
        // Closing on both paths releases the cursor's native window.
        if (cursor != null) cursor.close();

        return list;
    }

    public void deleteData(String uesername){
        // Removes every history row of that user, not a single book.
        database.delete("browse", "user_name=?",new String[]{uesername});
        System.out.println("删除deleteData");
    }
    /*
    以下操作是购物车中的操作
     */
    //插入数据库
    public void insertcartgoods(CartGoods cartgoods){
        // The cart owner comes from the stored login name, not from the CartGoods object.
        BookstoreSharepreference shopinfor =new BookstoreSharepreference(context);
        String user_name=shopinfor.getname().toString();
        // cartgoods_id is omitted so SQLite picks it, and the picture is written as the bytes the
        // CartGoods already holds.
        database.execSQL("insert into cartgoods(user_name,cartgoods_name,cartgoods_num,cartgoods_price,cartgoods_writer,cartgoods_pic) values(?,?,?,?,?,?);",
                new Object[]{user_name, cartgoods.getBookname(), cartgoods.getBooknum(), cartgoods.getBookprice(), cartgoods.getBookauto(), cartgoods.getPic()});
    }

    //删除数据库中的数据
    public void deletecartgoods(String cartgoodsid){
        // Removes at most one row, since cartgoods_id is the primary key.
        database.delete("cartgoods", "cartgoods_id=?",new String[]{cartgoodsid});
    }

    public ArrayList<CartGoods> selectcartgoods(String username){
        ArrayList<CartGoods> cartgoods =new ArrayList<>();
        // cartgoods_id is not copied into the returned items.
        Cursor cursor=database.rawQuery("select * from cartgoods where user_name=?",new String[]{username});
        while (cursor.moveToNext()){
            CartGoods goods=new CartGoods();
            String bookname= cursor.getString(cursor.getColumnIndex("cartgoods_name"));
            String booknum=cursor.getString(cursor.getColumnIndex("cartgoods_num"));
            String bookwriter=cursor.getString(cursor.getColumnIndex("cartgoods_writer"));
            String bookprice=cursor.getString(cursor.getColumnIndex("cartgoods_price"));
            // The picture stays as bytes here, unlike getData, which decodes it to a Bitmap.
            byte[] bookpic=cursor.getBlob(cursor.getColumnIndexOrThrow("cartgoods_pic"));

            goods.setPic(bookpic);
            goods.setBookname(bookname);
            goods.setBooknum(booknum);
            goods.setBookauto(bookwriter);
            goods.setBookprice(bookprice);
            cartgoods.add(goods);
        }
        cursor.close();
        return cartgoods;
    }



}
