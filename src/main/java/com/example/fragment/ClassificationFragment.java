/*
 * Shows a book-category page: twelve top-level category labels, a grid of the subcategories of the
 * selected label, and a title search box. Picking a label, by tap or through jump() with the key
 * read from the Jump object, recolours the labels and sends its number as bigclass_id on a
 * background MySetNetworksRun thread. The reply reaches handler, which parses it with resolveJson
 * and binds the names to the grid. A search tap sends the trimmed title on another thread whose
 * reply reaches seco, which reads one book name with resolveJson1 and opens the product-details or
 * no-result screen. Tapping a grid cell opens GoodsShow with that cell's text.
 */
package com.example.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.activity.GoodsShow;
import com.example.activity.ProductDetailsGoodsActivity;
import com.example.activity.SearchNoResultActivity;
import com.example.booksstoreshop.Jump;
import com.example.booksstoreshop.R;
import com.example.factory.MyFactory;
import com.example.thead.MySetNetworksRun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is both the click listener for the labels and search icon and the item listener for
 * the grid, so every registered view id has to be dispatched in onClick.
 */
public class ClassificationFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {
	/**
	 * In onClick these labels map in declaration order to bigclass_id 1 to 12; the selected one
	 * shows white with black text, the rest green with white text.
	 */
	private TextView class_literature_text,class_history_text,class_military_text,class_story_text,class_codex_text,class_tourism_text,class_baby_text,class_philosophy_text,class_commerce_text,class_science_text,class_dotor_text,class_more_text;
	private AutoCompleteTextView class_search_text;//输入框 ；
	private ImageView class_search_img;//搜索图标；
	private GridView gridView;
	private SimpleAdapter simpleAdapter;
	/**
	 * Builds the name-value pairs sent by both request kinds.
	 */
	private MyFactory myFactory = new MyFactory();
	/**
	 * Endpoint for the subcategory list; initDate1 declares its own local url for search, which
	 * shadows this field there.
	 */
	private String url="http://203.0.113.10:48080/8/androidBook/0608/smallclass.php";
	/**
	 * Holds the latest parsed subcategories; each map has the single key "text", which method1
	 * binds to classification_textView.
	 */
	private List<Map<String,String>> list;//map中放text参数；
	private MySetNetworksRun mySetNetworksRun;
	/**
	 * Set only by the one-argument constructor; jump() reads it.
	 */
	private Jump jump;
	private String book_name;
	/**
	 * Created with the looper of the thread that builds the fragment, so replies are handled there
	 * and not on the worker thread, which is why it may touch the grid.
	 */
	private Handler handler  = new Handler(){
    	public void  handleMessage(android.os.Message msg) {
    		// Only what == 1 is acted on; any other code is dropped without a trace.
    		if(msg.what==1){
    			if (getActivity() == null) return; // 结果到达时已离开页面
    			//获取json格式数据；
    			String result1 = (String) msg.obj;
    			// A reply that fails to parse still replaces the field, with an empty or partial
    			// list, so the grid shows fewer or no cells.
    			list = resolveJson(result1);
    			method1(list);
    		}
    	};
    };
    /**
     * Separate handler for search replies, so a search result is never mistaken for a subcategory
     * list.
     */
    private Handler seco=new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		if(msg.what==1){
    			if (getActivity() == null) return; // 结果到达时已离开页面
    			String result=(String) msg.obj;
    			System.out.println(result);
    			//解析JSON
    			book_name= resolveJson1(result);//调用获取json数据值的方法；
    			// resolveJson1 returns an empty name for bad JSON or a missing field, which routes
    			// to the no-result screen; any other name opens the details screen. Both get the
    			// name as bookName.
    			Intent intent = new Intent(getActivity(),book_name.length() == 0 ? SearchNoResultActivity.class : ProductDetailsGoodsActivity.class);
		    	intent.putExtra("bookName", book_name);
		    	startActivity(intent);
    		}
    	};
    };
	// 系统重建Fragment时调用；MainActivity会换上带jump的新Fragment
	public ClassificationFragment() {
	}

	/**
	 * Keeps the Jump source that jump() later asks for a category key.
	 */
	public ClassificationFragment(Jump jump) {
		this.jump=jump;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.classification,container,false);
		// init must run before the view is returned so listeners exist and the first request is
		// already in flight.
		init(view);
		return view;
	}
	/**
	 * Looks up every view, registers this fragment as listener, then starts loading the default
	 * category.
	 */
	private void init(View view) {
		class_literature_text =(TextView) view.findViewById(R.id.class_literature_text);
		class_history_text =(TextView) view.findViewById(R.id.class_history_text);
		class_military_text =(TextView) view.findViewById(R.id.class_military_text);
		class_story_text =(TextView) view.findViewById(R.id.class_story_text);
		class_search_text =(AutoCompleteTextView) view.findViewById(R.id.class_search_text);
		class_codex_text =(TextView) view.findViewById(R.id.class_codex_text);
		class_tourism_text =(TextView) view.findViewById(R.id.class_tourism_text);
		class_baby_text =(TextView) view.findViewById(R.id.class_baby_text);
		class_philosophy_text =(TextView) view.findViewById(R.id.class_philosophy_text);
		class_commerce_text =(TextView) view.findViewById(R.id.class_commerce_text);
		class_science_text =(TextView) view.findViewById(R.id.class_science_text);
		class_dotor_text =(TextView) view.findViewById(R.id.class_dotor_text);
		class_more_text =(TextView) view.findViewById(R.id.class_more_text);
		gridView =(GridView) view.findViewById(R.id.grid_view);
		class_search_img=(ImageView) view.findViewById(R.id.class_search_img);
		class_search_img.setOnClickListener(this);
		class_literature_text.setOnClickListener(this);
		class_history_text.setOnClickListener(this);
		class_military_text.setOnClickListener(this);
		class_story_text.setOnClickListener(this);
		class_codex_text.setOnClickListener(this);
		class_tourism_text.setOnClickListener(this);
		class_baby_text.setOnClickListener(this);
		class_philosophy_text.setOnClickListener(this);
		class_commerce_text.setOnClickListener(this);
		class_science_text.setOnClickListener(this);
		class_dotor_text.setOnClickListener(this);
		class_more_text.setOnClickListener(this);
	//数据请求
		String bigclassId="";
		// bigclassId starts empty, so this branch always runs and the first grid shown is category
		// 1.
		if(bigclassId.length()==0){
			bigclassId="1";
			RunThread(bigclassId);
		}else{
			RunThread(bigclassId);	
		}
		gridView.setOnItemClickListener(this);
	}

/**
 * Each call starts a new thread with one bigclass_id pair; nothing cancels earlier requests, so
 * after quick taps the grid shows whichever reply arrives last.
 */
private void RunThread(String bigclassId) {
	//创建链表集合，集合中为Namevalue参数;
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			//调用自定义工厂下的 添加键值的方法（参数为name和 value）
			list.add(myFactory.nameValue("bigclass_id",""+bigclassId));
			// The reply to this request is delivered to handler.
			mySetNetworksRun = new MySetNetworksRun(url,handler,list);
			new Thread(mySetNetworksRun).start();
}


	@Override
	public void onClick(View view) {
		String bigclass_id;
		switch (view.getId()) {
		case R.id.class_search_img:
			// 点击图片事件放法
			String book_name = class_search_text.getText().toString().trim();
			// Blank or whitespace-only input sends no request.
			if (book_name.length() != 0) {
				//根据输入框查询；
				initDate1(book_name);
			}
			break;
		case R.id.class_literature_text:
			// method() resets all labels first; the highlight below must come after it or the
			// chosen label would end up green again.
			method();
			class_literature_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_literature_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="1";
			RunThread(bigclass_id);
			break;
		case R.id.class_history_text:
			method();
			class_history_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_history_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="2";
			RunThread(bigclass_id);
			break;
		case R.id.class_military_text:
			method();
			class_military_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_military_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="3";
			RunThread(bigclass_id);
			break;
		case R.id.class_story_text:
			method();
			class_story_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_story_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="4";
			RunThread(bigclass_id);
			break;
		case R.id.class_codex_text:
			method();
			class_codex_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_codex_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="5";
			RunThread(bigclass_id);
			break;
		case R.id.class_tourism_text:
			method();
			class_tourism_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_tourism_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="6";
			RunThread(bigclass_id);
			break;
		case R.id.class_baby_text:
			method();
			class_baby_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_baby_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="7";
			RunThread(bigclass_id);
			break;
		case R.id.class_philosophy_text:
			method();
			class_philosophy_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_philosophy_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="8";
			RunThread(bigclass_id);
			break;
		case R.id.class_commerce_text:
			method();
			class_commerce_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_commerce_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="9";
			RunThread(bigclass_id);
			break;
		case R.id.class_science_text:
			method();
			class_science_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_science_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="10";
			RunThread(bigclass_id);
			break;
		case R.id.class_dotor_text:
			method();
			class_dotor_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_dotor_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="11";
			RunThread(bigclass_id);
			break;
		case R.id.class_more_text:
			method();
			class_more_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_more_text.setTextColor(getResources().getColor(R.color.black));
			bigclass_id="12";
			RunThread(bigclass_id);
			break;
		default:
			break;
		}
		

	}

	/**
	 * Puts all twelve labels back to the unselected look, green background with white text.
	 */
	private void method() {
		class_literature_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_history_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_military_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_story_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_codex_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_tourism_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_baby_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_philosophy_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_commerce_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_science_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_dotor_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_more_text.setBackgroundColor(getResources().getColor(R.color.green));
		class_literature_text.setTextColor(getResources().getColor(R.color.white));
		class_history_text.setTextColor(getResources().getColor(R.color.white));
		class_military_text.setTextColor(getResources().getColor(R.color.white));
		class_story_text.setTextColor(getResources().getColor(R.color.white));
		class_codex_text.setTextColor(getResources().getColor(R.color.white));
		class_tourism_text.setTextColor(getResources().getColor(R.color.white));
		class_baby_text.setTextColor(getResources().getColor(R.color.white));
		class_philosophy_text.setTextColor(getResources().getColor(R.color.white));
		class_commerce_text.setTextColor(getResources().getColor(R.color.white));
		class_science_text.setTextColor(getResources().getColor(R.color.white));
		class_dotor_text.setTextColor(getResources().getColor(R.color.white));
		class_more_text.setTextColor(getResources().getColor(R.color.white));
	}
//由Handel发送过来的信息；
	private void method1(List<Map<String, String>> list) {
		// A new adapter is built on every reply; it needs a non-null activity, which is why both
		// handlers return early once the fragment is detached.
		simpleAdapter = new SimpleAdapter(getActivity(), list,R.layout.class_item,new String[] { "text" }, new int[] { R.id.classification_textView });
		gridView.setAdapter(simpleAdapter);
	}

	/**
	 * Maps a key from Jump to a category: "0" to "6" select labels 1 to 7 (for example "3"
	 * highlights the story label and requests bigclass_id 4), "7" selects the last label with id
	 * 12, and any other key changes nothing.
	 */
	private void method2(String keyNum) {
		if(keyNum.equals("0")){
			method();
			class_literature_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_literature_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("1");
		}else if(keyNum.equals("1")){
			method();
			class_history_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_history_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("2");
		}else if(keyNum.equals("2")){
			method();
			class_military_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_military_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("3");
		}else if(keyNum.equals("3")){
			method();
			class_story_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_story_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("4");
		}else if(keyNum.equals("4")){
			method();
			class_codex_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_codex_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("5");
		}else if(keyNum.equals("5")){
			method();
			class_tourism_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_tourism_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("6");
		}else if(keyNum.equals("6")){
			method();
			class_baby_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_baby_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("7");
		}else if(keyNum.equals("7")){
			method();
			class_more_text.setBackgroundColor(getResources().getColor(R.color.white));
			class_more_text.setTextColor(getResources().getColor(R.color.black));
			RunThread("12");
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		   // Takes the name from the tapped cell's own view rather than from list by position.
		   TextView textView=(TextView) view.findViewById(R.id.classification_textView);
				String str=textView.getText().toString();
				Intent intent = new Intent(getActivity(),GoodsShow.class);
				intent.putExtra("top_name", str);
				startActivity(intent);
	}

	// 解析分类数据；
		// JSON格式；
		public List<Map<String, String>> resolveJson(String str) {
			// Expects an object whose "value" array holds items with smallclass_id and
			// smallclass_name; for example
			// {"value":[{"smallclass_id":"3","smallclass_name":"Poetry"}]} gives one map
			// {text=Poetry}.
			List<Map<String, String>> list = new ArrayList<Map<String, String>>();
			JSONArray jsonArray;
			JSONObject jsonObject2;
			try {
				jsonArray = new JSONObject(str).getJSONArray("value");
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject2 = jsonArray.getJSONObject(i);
					// The id is read and discarded, but getString throws when it is missing, so
					// such an item ends the loop.
					jsonObject2.getString("smallclass_id");
					String smallclass_name = jsonObject2.getString("smallclass_name");
					Map<String, String> map = new HashMap<String, String>();
					map.put("text", smallclass_name);
					list.add(map);
				}
			} catch (Exception e) {
				// Items parsed before a failure are kept; text that is not a JSON object yields an
				// empty list.
				e.printStackTrace();
			}
			return list;
		}


		/**
		 * Must be called after onCreateView, since method2 recolours label views that init
		 * assigns.
		 */
		public void jump() {
			String str=jump.getJump();
			method2(str);
		}
		/**
		 * Sends the title as book_name; the reply goes to seco, not handler.
		 */
		private void initDate1(String title) {
			String url="http://203.0.113.10:48080/8/androidBook/0608/search.php";
	      List<NameValuePair> list = new ArrayList<NameValuePair>(); 
	      list.add(myFactory.nameValue("book_name",title));
	      MySetNetworksRun  goodsProductThread = new MySetNetworksRun(url,seco,list);
	      new Thread(goodsProductThread).start();
		}
		public String resolveJson1(String result) {
			JSONObject jsonObject;
			// Stays empty unless "value" is an object holding book_name; any exception leaves it
			// that way.
			String user_book = "";
			try {
				jsonObject = new JSONObject(result).getJSONObject("value");
				user_book = jsonObject.getString("book_name");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return user_book;
		
	}
}
