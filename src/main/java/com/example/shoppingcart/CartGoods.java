/*
 * Holds one cart row: book name, author, price, quantity and cart id as strings, the cover image,
 * and the row's selection flag. Loader threads fill it from parsed server maps. The list adapter
 * draws rows from it and writes the quantity and selection back. The activity then picks the
 * selected rows from it.
 */
package com.example.shoppingcart;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 购物车页面-购物车实体类
 */
public class CartGoods implements Serializable {
	private Bitmap bitmap;// 图片
	private String bookname;// 书名
	private String bookauto;// 作者

	private String bookprice;// 单价
	/**
	 * Written by the row checkbox in the adapter and read by ShoppingCartActivity.choosegoods to
	 * pick rows for deletion or checkout; loaders always start it at false.
	 */
	private boolean checkbox_state;// 复选框状态，true（选中），false（未选中）
	/**
	 * The adapter parses this with Integer.parseInt, so it must hold a decimal integer such as
	 * "3", or the plus and minus clicks throw NumberFormatException.
	 */
	private String booknum; // 购买书的数量
	private String shopcartid; // 购物车id
	private String totalprice;

	private byte[] pic;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getBookname() {
		return bookname;
	}

	public void setBookname(String bookname) {
		this.bookname = bookname;
	}

	public String getBookauto() {
		return bookauto;
	}

	public void setBookauto(String bookauto) {
		this.bookauto = bookauto;
	}

	public String getBookprice() {
		return bookprice;
	}

	public void setBookprice(String bookprice) {
		this.bookprice = bookprice;
	}

	public boolean isCheckbox_state() {
		return checkbox_state;
	}

	public void setCheckbox_state(boolean checkbox_state) {
		this.checkbox_state = checkbox_state;
	}

	public byte[] getPic() {
		return pic;
	}

	public void setPic(byte[] pic) {
		this.pic = pic;
	}

	public String getBooknum() {
		return booknum;
	}

	public void setBooknum(String booknum) {
		this.booknum = booknum;
	}

	public String getShopcartid() {
		return shopcartid;
	}

	public void setShopcartid(String shopcartid) {
		this.shopcartid = shopcartid;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

}
