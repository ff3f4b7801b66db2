/*
 * A TextView subclass with only a Context constructor, used for the settlement row's text fields.
 */
package com.example.customcontrols;

import android.content.Context;
import android.widget.TextView;

public class MyTextView extends TextView{

	public MyTextView(Context context) {
		super(context);
	}

}
