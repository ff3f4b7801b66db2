/*
 * Holds one order's book details, quantity, prices and two status codes, all as strings, plus the
 * book image as either a Bitmap or a byte array. The order list adapter reads the Bitmap to draw
 * rows. To pass an order to another screen as a Serializable Intent extra, it builds a copy that
 * holds the image as PNG bytes in pic.
 */
package com.example.clover_project;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 订单信息，包括商品的图片，名字，作者名,书的价格
 */

public class MyOrder implements Serializable {
	private Bitmap bitmap;// 图片
	private byte[] pic;//图片二进制数组值
	private String bookname;// 书名
	private String bookwriter;// 作者名
	private String bookprice;// 书的价格
	private String booknum;// 书的数量
	private String allprice;// 书的总价
	private String dingdanid;// 订单id
	/**
	 * The adapter reads "0" as awaiting payment and "1" as shipped; any other value sends it on to
	 * the evaluation state.
	 */
	private String dingdan_paystate;//付款或者发货状态
	/**
	 * Checked only when the pay state is neither "0" nor "1"; "2" shows the row as a finished
	 * trade that can be reviewed.
	 */
	private String dingdan_pjstate;//评价状态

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

	public String getBookwriter() {
		return bookwriter;
	}

	public void setBookwriter(String bookwriter) {
		this.bookwriter = bookwriter;
	}

	public String getBookprice() {
		return bookprice;
	}

	public void setBookprice(String bookprice) {
		this.bookprice = bookprice;
	}

	public String getBooknum() {
		return booknum;
	}

	public void setBooknum(String booknum) {
		this.booknum = booknum;
	}

	public String getAllprice() {
		return allprice;
	}

	public void setAllprice(String allprice) {
		this.allprice = allprice;
	}

	public String getDingdanid() {
		return dingdanid;
	}

	public void setDingdanid(String dingdanid) {
		this.dingdanid = dingdanid;
	}

	public String getDingdan_paystate() {
		return dingdan_paystate;
	}

	public void setDingdan_paystate(String dingdan_paystate) {
		this.dingdan_paystate = dingdan_paystate;
	}

	public String getDingdan_pjstate() {
		return dingdan_pjstate;
	}

	public void setDingdan_pjstate(String dingdan_pjstate) {
		this.dingdan_pjstate = dingdan_pjstate;
	}

	public byte[] getPic() {
		return pic;
	}

	public void setPic(byte[] pic) {
		this.pic = pic;
	}

}
