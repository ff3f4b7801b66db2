/*
 * Holds one book's display and listing fields as plain strings, plus a bitmap for its cover. Only
 * the seven-argument constructor fills the cover; storeuser, bookcategory, picpath and info are
 * set only through setters. Being Serializable, the object can travel in an Intent, but the cover
 * does not go with it. A copy read back therefore has getBit() null until setBit is called again.
 */
package com.example.packageclass;

import android.graphics.Bitmap;

import java.io.Serializable;

// 图书信息，发布时整个对象随Intent传到下一页
public class Books implements Serializable {
	/**
	 * An explicit serialVersionUID, so the stream version does not depend on a hash computed from
	 * the class shape.
	 */
	private static final long serialVersionUID = 1L;
	// Bitmap is not Serializable: the picture stays with this process
	private transient Bitmap bit;
	private String booktitle;
	/**
	 * The price is kept as text, such as "23.0". Nothing here parses or formats it.
	 */
	private String price;
	private String book_info;
	private String recommendededitor;
	private String name;
	private String storename;
	private String storeuser;
	private String bookcategory;
	private String picpath;
	private String info;

	/**
	 * Used to build an instance field by field through the setters.
	 */
	public Books() {
	}

	public Books(Bitmap bit, String booktitle, String price, String book_info,
			String recommendededitor, String name, String storename) {
		this.bit = bit;
		this.booktitle = booktitle;
		this.price = price;
		this.book_info = book_info;
		this.recommendededitor = recommendededitor;
		this.name = name;
		this.storename = storename;
	}

	public Bitmap getBit() {
		return bit;
	}

	public void setBit(Bitmap bit) {
		this.bit = bit;
	}

	public String getBooktitle() {
		return booktitle;
	}

	public void setBooktitle(String booktitle) {
		this.booktitle = booktitle;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBook_info() {
		return book_info;
	}

	public void setBook_info(String book_info) {
		this.book_info = book_info;
	}

	public String getRecommendededitor() {
		return recommendededitor;
	}

	public void setRecommendededitor(String recommendededitor) {
		this.recommendededitor = recommendededitor;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStorename() {
		return storename;
	}

	public void setStorename(String storename) {
		this.storename = storename;
	}

	public String getStoreuser() {
		return storeuser;
	}

	public void setStoreuser(String storeuser) {
		this.storeuser = storeuser;
	}

	public String getBookcategory() {
		return bookcategory;
	}

	public void setBookcategory(String bookcategory) {
		this.bookcategory = bookcategory;
	}

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
