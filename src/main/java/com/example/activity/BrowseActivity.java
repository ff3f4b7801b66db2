/*
 * Shows the current user's browsing history from a local database through BrowseSqlOperaton and
 * lets the user clear it. init reads the rows for the name stored in preferences, and method
 * switches between the list and an empty layout. The clear action opens a confirm dialog whose OK
 * button deletes the user's rows and calls method again with the emptied list.
 */
package com.example.activity;

import LandeTor.BrowseSqlOperaton;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.dravono.BookstoreSharepreference;
import com.example.adapter.BrowseAdapter;
import com.example.base.BaseActivity;
import com.example.booksstoreshop.MainActivity;
import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类是我的浏览记录页
 *
 */
public class BrowseActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener{

	private ImageView browseback_personnalData;//返回“我的”按钮
	private ListView listview;//显示浏览记录的ListView
	
	private TextView browse_emptytext;

	private BrowseSqlOperaton sqlOperaton;//数据库操作对象	

	private LinearLayout browse_empty;//如果浏览记录为空，此布局显示

    private Button gotoShop;
    
    private List<Books> list;
	private BrowseAdapter adapter;
	private Books books;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {//重写该方法不让activity管理标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browse);
		
		// The database object is created before init, which queries it straight away.
		sqlOperaton=new BrowseSqlOperaton(this);
		
		init();		
	}

	
	//为控件设置监听器和其他初始化
	private void init(){
		
		list=new ArrayList<Books>();
		
		browseback_personnalData=(ImageView)findViewById(R.id.browseback_personnalData);
		gotoShop=(Button)findViewById(R.id.browse_gotoShop);
		browse_emptytext=(TextView)findViewById(R.id.browse_emptytext);
		browse_empty=(LinearLayout)findViewById(R.id.browse_empty);
		listview=(ListView)findViewById(R.id.list_browse);
	
		browseback_personnalData.setOnClickListener(this);//注册返回按钮监听器

		browse_emptytext.setOnClickListener(this);
		
		//查询数据库中当前用户的浏览记录
		list=sqlOperaton.getData(new BookstoreSharepreference(this).getname());
		
		//根据浏览记录显示列表或空页面
		method(list);
		
	}
	
	/*
	 * 
	 * 向数据库中写入示例浏览记录
	 */
	public void resource(){
		//向数据库中存数据
       Bitmap icon=BitmapFactory.decodeResource(getResources(), R.drawable.bookpicture_icon);
		
		// Writes three sample rows for the current user, titled with suffixes 0, 1 and 2, all
		// sharing one decoded cover bitmap.
		for (int j = 0; j <3; j++) {
			sqlOperaton.initDataBase(new BookstoreSharepreference(this).getname(), "哈利波特与死亡圣器"+j, "JK.罗琳", "32元", icon);               
		}
	}
	/**
	 * Called both at start-up and after clearing. Each call toggles both layouts, so an emptied
	 * list hides the ListView and shows the empty page. The shop button gets its listener only on
	 * the empty branch, so it responds only once that branch has run.
	 */
	public void method(List<Books> list) {
		//没有浏览记录时显示空页面，否则显示列表
         if(list.size()==0){
        	 browse_empty.setVisibility(View.VISIBLE);
        	 listview.setVisibility(View.GONE);// 清空后不再显示旧列表
        	 gotoShop.setOnClickListener(this);
        	
         }else{
        	browse_empty.setVisibility(View.GONE);
			 listview.setVisibility(View.VISIBLE);
		    // A new adapter is made on every non-empty call rather than updating an existing one.
		    adapter = new BrowseAdapter(this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(this);
         }
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.browseback_personnalData:
			finish();
			break;
		case R.id.browse_emptytext://点击清空浏览记录
			methoddialog();
			break;
			
		case R.id.browse_gotoShop:
			// Opens MainActivity with the extra num set to "1" and closes this page.
			Intent intent1=new Intent(BrowseActivity.this,MainActivity.class);
			intent1.putExtra("num", "1");
			startActivity(intent1);
			finish();
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		
	}

	public void methoddialog() {
		 // The dialog cannot be dismissed from outside; only its two buttons close it.
		 View dialogView = LayoutInflater.from(this).inflate(R.layout.browse_dialog, null);
         Dialog dialog = new AlertDialog.Builder(this).create();
         dialog.setCancelable(false);//设置是否在点击Dialog外部时关闭它，为false是不可关闭
         dialog.show();
         // The content view is set after show(), because an AlertDialog builds its own layout when
         // first shown, which would otherwise replace this view.
         dialog.getWindow().setContentView(dialogView);
         Button but1 = (Button) dialogView.findViewById(R.id.but_no);
         but1.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Toast.makeText(getApplicationContext(), "cancel", Toast.LENGTH_SHORT).show();
                 dialog.dismiss();
             }
         });
         Button but2 = (Button) dialogView.findViewById(R.id.but_ok);
         but2.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Toast.makeText(getApplicationContext(), "ok", Toast.LENGTH_SHORT).show();
                 
                 //清空数据库,清空listview
                 sqlOperaton.deleteData(new BookstoreSharepreference(BrowseActivity.this).getname());
                 list.clear();
                 method(list);
                 
                 dialog.dismiss();
                
             }
         });
          
 
		
	}

}
