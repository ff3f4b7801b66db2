/*
 * Runs MyFactory.setNetwork with a path, a name, a file name and an open file stream on a worker
 * thread; nothing is reported back, so callers cannot learn the outcome through this class.
 */
package com.example.thead;

import com.example.factory.MyFactory;

import java.io.FileInputStream;

public class MySetNetworkRun implements Runnable {
	MyFactory myFactory = new MyFactory();
	private String path;
	private String name;
	private String fileName;
	private FileInputStream fileInputStream;

	public MySetNetworkRun(String path, String name, String fileName,
			FileInputStream fileInputStream) {
		this.path = path;
		this.name = name;
		this.fileName = fileName;
		this.fileInputStream = fileInputStream;

	}

	@Override
	public void run() {
		myFactory.setNetwork(path, name, fileName, fileInputStream);
	}
}
