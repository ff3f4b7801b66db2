/*
 * A plain Button subclass offering only the single Context constructor.
 */
package com.example.customcontrols;

import android.content.Context;
import android.widget.Button;

//自定义按钮控件
public class MyButton extends Button {

	public MyButton(Context context) {
		super(context);
	}

}
