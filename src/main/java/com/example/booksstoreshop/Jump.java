/*
 * Holds one category code as a string, "-1" until setJump replaces it.
 */
package com.example.booksstoreshop;

// 保存跳转值，用于把首页选中的分类传给分类界面
public class Jump {
	private String jump = "-1";

	public String getJump() {
		return jump;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}

}
