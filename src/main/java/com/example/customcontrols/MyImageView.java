/*
 * An ImageView subclass with only a Context constructor; the settlement row builds its picture
 * with it.
 */
package com.example.customcontrols;

import android.content.Context;
import android.widget.ImageView;

//自定义ImageView控件
public class MyImageView extends ImageView {

	public MyImageView(Context context) {
		super(context);
	}

}
