/*
 * Immutable holder for one delivery address: contact name, phone number, address text and the
 * address id, all kept as strings.
 */
package com.example.packageclass;

// 收货地址
public class Address {
	private String name;
	private String phoneNum;
	private String address;
	private String address_id;

	public Address(String name, String phoneNum, String address, String address_id) {
		this.name = name;
		this.phoneNum = phoneNum;
		this.address = address;
		this.address_id = address_id;
	}

	public String getName() {
		return name;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getAddress() {
		return address;
	}

	public String getAddress_id() {
		return address_id;
	}
}
