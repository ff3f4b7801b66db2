/*
 * A Runnable whose run method returns at once without doing anything.
 */
package com.ixlara.mythread;

public class ParameterFileThread implements Runnable {

	@Override
	public void run() {
	}

}
