/*
 * Collects a book's name, a price typed twice and a two-level category, then hands the filled book
 * to the details screen. One Books instance lives for the whole activity: the category dialog's OK
 * button sets its category, and the next-step button sets its title and price. The category dialog
 * chains two spinners, so the top-level choice decides which sub-category array fills the second
 * spinner. The latest choices are kept in fields that both the dialog listeners and the OK handler
 * read. Choosing a category is not required before the next step.
 */
package com.example.releasecommodity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.example.base.BaseActivity;
import com.example.booksstoreshop.R;
import com.example.packageclass.Books;

public class PublishNewProductsActivity extends BaseActivity implements View.OnClickListener {

	private Button nextstep,choosecategory;
	private EditText editgoodsname,editgoodsprice,checkgoodsprice;
	private LayoutInflater inflater;
	private Spinner spinner1,spinner2;
	private String[] bigcategory;
	private String[] spinner2resource;
	private ImageView back_mypublish;
	/**
	 * Top-level category last reported by the first spinner, and shown on the category button
	 * after OK.
	 */
	private String firstresult;
	/**
	 * Created once in init and passed by the next step, so a category chosen earlier stays on it
	 * even if the dialog is reopened.
	 */
	private Books book;
	/**
	 * Sub-category last reported by the second spinner, and stored on the book when OK is pressed.
	 */
	private String tworesult;
	/**
	 * Kept in a field so the OK listener, created before the field is read, can dismiss the dialog
	 * that is showing.
	 */
	private AlertDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android refuses window features once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publishnewproducts);
		init();
	}
	
	
	private void init() {
		back_mypublish = (ImageView) findViewById(R.id.back_mypublish);
		editgoodsname = (EditText) findViewById(R.id.edit_productname);
	    editgoodsprice = (EditText) findViewById(R.id.edit_productprice1);
	    checkgoodsprice = (EditText) findViewById(R.id.edit_productprice2);
	    choosecategory = (Button) findViewById(R.id.category_dialog);
	    nextstep = (Button) findViewById(R.id.goto_next);
		choosecategory.setOnClickListener(this);
		nextstep.setOnClickListener(this);
		inflater = LayoutInflater.from(this);
		back_mypublish.setOnClickListener(this);
		book = new Books();
		
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.category_dialog:
			// Each click inflates a fresh dialog layout and rebinds spinner1 and spinner2 to its
			// new views, so the old dialog's spinners are no longer referenced.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View view = inflater.inflate(R.layout.categorydialog,null);
			spinner1 = (Spinner) view.findViewById(R.id.category_spinner1);
			spinner2 = (Spinner) view.findViewById(R.id.category_spinner2);
			final Button btn = (Button) view.findViewById(R.id.ok_dialog);
			
			builder.setView(view).create();
			dialog = builder.show();
			btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Reads tworesult when OK is pressed. If the second spinner has not reported a
					// selection, the value from an earlier dialog, or null, is used.
					book.setBookcategory(tworesult);
					dialog.dismiss();
					choosecategory.setText(firstresult + "   " + tworesult);
				}
			});
			
			
			//适配第一个spinner
			bigcategory = getResources().getStringArray(R.array.bigcategory);
			//以下是将大类中的条目名称存放到ArrayAdapter中，以便后面进行适配
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,bigcategory);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner1.setAdapter(adapter);
			//spinner的监听，查看spinner是否被选中，然后通过参数将被中的条目信息传递过来，并存入相应的值
			spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent,
						View view, int position, long id) {
					String info = parent.getItemAtPosition(position).toString();
					// Matches the chosen top-level name against fixed labels to pick the
					// sub-category array. If no label matches, spinner2resource keeps the array
					// from the previous selection.
					if(	info.equals("文学艺术")){
						spinner2resource = getResources().getStringArray(R.array.literatureandart);
					}else if(info.equals("文化历史")){
						spinner2resource = getResources().getStringArray(R.array.culturalhistory);
					}else if(info.equals("政治军事")){
						spinner2resource = getResources().getStringArray(R.array.politicalandmilitaryaffairs);
					}else if(info.equals("小说")){
						spinner2resource = getResources().getStringArray(R.array.novel);
					}else if(info.equals("经济法律")){
						spinner2resource = getResources().getStringArray(R.array.economiclaw);
					}else if(info.equals("旅游地理")){
						spinner2resource = getResources().getStringArray(R.array.touristgeography);
					}else if(info.equals("少儿母婴")){
						spinner2resource = getResources().getStringArray(R.array.maternalandinfant);
					}else if(info.equals("宗教哲学")){
						spinner2resource = getResources().getStringArray(R.array.religiousphilosophy);
					}else if(info.equals("商务管理")){
						spinner2resource = getResources().getStringArray(R.array.businessadministration);
					}else if(info.equals("科学技术")){
						spinner2resource = getResources().getStringArray(R.array.scienceandtechnology);
					}else if(info.equals("医疗")){
						spinner2resource = getResources().getStringArray(R.array.medicalcare);
					}else if(info.equals("更多")){
						spinner2resource = getResources().getStringArray(R.array.more);
					}
					
					firstresult = info;
					
					
					//适配第二个spinner
					//以下是将spinner2中要显示的条目全部存放到ArrayAdapter对象中，以便进行适配。
					ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(PublishNewProductsActivity.this,android.R.layout.simple_spinner_item,spinner2resource);
					adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// A new adapter is set on each top-level change, so the second spinner's items
					// always follow the first spinner.
					spinner2.setAdapter(adapter2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// The cast holds because the second spinner's adapter holds only strings from
					// a string-array resource.
					tworesult = (String) parent.getItemAtPosition(position);
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			break;
		case R.id.back_mypublish:
			finish();
			break;

		case R.id.goto_next:
			//判断用户输入的内容是否为空，并判断两次输入的商品金额是否一致，如果都不满足则提醒用户然后进入下一页
			String bookname = editgoodsname.getText().toString();
			String bookprice = editgoodsprice.getText().toString();
			String checkbookprice = checkgoodsprice.getText().toString();
			// Only exactly empty text is rejected, so text made only of spaces passes this check.
			if(bookname.equals("")||checkbookprice.equals("")||bookprice.equals("")){
				getTost("内容不能为空！");
			}else if(!bookprice.equals(checkbookprice)){
				getTost("两次输入的价格不一样！");			
			}else{

				book.setBooktitle(bookname);
				// The price is stored as the raw text entered, with no conversion to a number.
				book.setPrice(bookprice);
				Intent intent = new Intent(PublishNewProductsActivity.this,ProductDetailsActivity.class);
				// The book travels under the key "book", which is the key the receiving screen
				// must read.
				intent.putExtra("book",book);
				startActivity(intent);
				// Finishing removes this screen, so going back from the details screen does not
				// return to this form.
				finish();
			}
			break;

		default:
			break;
		}
		
	}

}
