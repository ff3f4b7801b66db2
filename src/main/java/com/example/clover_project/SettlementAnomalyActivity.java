/*
 * Shows the screen opened after a settlement result of "1001", holding the MyOrder passed under
 * "myorder". The back image finishes it. The evaluate button forwards the same order to
 * CommentEvaluateActivity under "settle_order", and the details button opens MyOrderActivity with
 * no extras.
 */
package com.example.clover_project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.activity.CommentEvaluateActivity;
import com.example.booksstoreshop.R;

public class SettlementAnomalyActivity extends Activity implements View.OnClickListener {
	private Button btn_pingjia,btn_xiangqing;
	private ImageView settlement_backpic;
	private ListView listview;
	private MyOrder myorder;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement_anomaly);
		init();
		
	}
	private void init(){
		// getSerializableExtra returns null when the extra is absent, and that null is then
		// forwarded unchanged to the comment screen.
		myorder = (MyOrder) this.getIntent().getSerializableExtra("myorder");
		btn_pingjia = (Button) findViewById(R.id.btn_pingjia);
		btn_xiangqing = (Button) findViewById(R.id.btn_xiangqing);
		listview = (ListView) findViewById(R.id.settlement_anomaly_listview);
		settlement_backpic = (ImageView) findViewById(R.id.settlement_backpic);
		settlement_backpic.setOnClickListener(this);
		btn_pingjia.setOnClickListener(this);
		btn_xiangqing.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.settlement_backpic:
			finish();
			break;
		case R.id.btn_pingjia:
			//跳转到评价页面
			Intent tocomment = new Intent(SettlementAnomalyActivity.this,CommentEvaluateActivity.class);
			tocomment.putExtra("settle_order", myorder);
			startActivity(tocomment);
			break;
		case R.id.btn_xiangqing:
			Intent toindent = new Intent(SettlementAnomalyActivity.this,MyOrderActivity.class);
			startActivity(toindent);
			break;
		}
	}
	
}
