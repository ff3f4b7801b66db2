package com.example.booksstoreshop;

public final class R {
    public static final class array {
        /**  商品大分类 
         */
        public static final int bigcategory = 0x7f040000;
        /**  企业管理 
         */
        public static final int businessadministration = 0x7f040001;
        /**  文化历史 
         */
        public static final int culturalhistory = 0x7f040002;
        public static final int economiclaw = 0x7f040003;
        /**  文学艺术 
         */
        public static final int literatureandart = 0x7f040004;
        /**  育婴保育 
         */
        public static final int maternalandinfant = 0x7f040005;
        public static final int medicalcare = 0x7f040006;
        /**  其他 
         */
        public static final int more = 0x7f040007;
        /**  小说 
         */
        public static final int novel = 0x7f040008;
        /**  政治军事 
         */
        public static final int politicalandmilitaryaffairs = 0x7f040009;
        /**  宗教哲学 
         */
        public static final int religiousphilosophy = 0x7f04000a;
        /**  科学技术 
         */
        public static final int scienceandtechnology = 0x7f04000b;
        /**  旅游地理 
         */
        public static final int touristgeography = 0x7f04000c;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int color_false = 0x7f050001;
        public static final int color_true = 0x7f050000;
        public static final int white = 0x7f050002;
        public static final int gray = 0x7f050003;
        public static final int black = 0x7f050004;
        public static final int green = 0x7f050005;
        public static final int black1 = 0x7f050006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f060000;
        public static final int activity_vertical_margin = 0x7f060001;
    }
    public static final class drawable {
        /**  地址 
         */
        public static final int address_icon = 0x7f020000;
        /**  返回 
         */
        public static final int back_icon = 0x7f020001;
        /**  白夜行图片 
         */
        public static final int baiyexing_img = 0x7f020002;
        /**  图书图片 
         */
        public static final int bookpicture_icon = 0x7f020003;
        public static final int bordercolor = 0x7f020004;
        public static final int bordercolor1 = 0x7f020005;
        public static final int browse_icon = 0x7f020006;
        public static final int btn_style1 = 0x7f020007;
        public static final int btn_style2 = 0x7f020008;
        public static final int button = 0x7f020009;
        public static final int button1 = 0x7f02000a;
        public static final int button_style2 = 0x7f02000b;
        /**  联系电话图片 
         */
        public static final int call_img = 0x7f02000c;
        /**  照相机 
         */
        public static final int camera_icon = 0x7f02000d;
        public static final int chaping_false = 0x7f02000e;
        public static final int chaping_true = 0x7f02000f;
        public static final int choose_style = 0x7f020010;
        /**  传记 
         */
        public static final int chuanji = 0x7f020011;
        /**  分类图标 
         */
        public static final int classification = 0x7f020012;
        public static final int classification_false = 0x7f020013;
        public static final int classification_true = 0x7f020014;
        /**  收藏 
         */
        public static final int collect_icon = 0x7f020015;
        /**  空的收藏图片 
         */
        public static final int collectempty = 0x7f020016;
        public static final int colorchoose_style = 0x7f020017;
        /**  评论，留言 
         */
        public static final int comment_img = 0x7f020018;
        public static final int comment_style = 0x7f020019;
        /**  删除 
         */
        public static final int delete_icon = 0x7f02001a;
        /**  订单图标 
         */
        public static final int dingdan_pic1 = 0x7f02001b;
        /**  订单图标 
         */
        public static final int dingdan_pic2 = 0x7f02001c;
        public static final int ertong = 0x7f02001d;
        /**  退出，离开 
         */
        public static final int exit_icon = 0x7f02001e;
        /**  放学后图片 
         */
        public static final int fangxuehou_img = 0x7f02001f;
        public static final int fenlei = 0x7f020020;
        public static final int fenlei_img = 0x7f020021;
        public static final int filet2_style = 0x7f020022;
        public static final int filet3_style = 0x7f020023;
        public static final int filet_style = 0x7f020024;
        public static final int fillet3_style = 0x7f020025;
        public static final int find_false = 0x7f020026;
        public static final int find_true = 0x7f020027;
        /**  进入下一级 
         */
        public static final int goto_icon = 0x7f020028;
        /**  购物车图片 
         */
        public static final int gouwuche_img = 0x7f020029;
        public static final int guidepage = 0x7f02002a;
        /**  国学名著 
         */
        public static final int guoxue_img = 0x7f02002b;
        /**  好评 
         */
        public static final int haoping_false = 0x7f02002c;
        public static final int haoping_true = 0x7f02002d;
        /**  好书 
         */
        public static final int haoshu_img = 0x7f02002e;
        /**  头像 
         */
        public static final int head_icon = 0x7f02002f;
        public static final int headpicture = 0x7f020030;
        public static final int home_beipan = 0x7f020031;
        public static final int home_false = 0x7f020032;
        public static final int home_jinjing = 0x7f020033;
        /**  青春 
         */
        public static final int home_qingchun = 0x7f020034;
        public static final int home_true = 0x7f020035;
        public static final int hotbackground_img = 0x7f020036;
        public static final int hotbook_img = 0x7f020037;
        public static final int hui_dian = 0x7f020038;
        public static final int huodong = 0x7f020039;
        public static final int ic_launcher = 0x7f02003a;
        /**  订单 
         */
        public static final int indent_icon = 0x7f02003b;
        public static final int jiaoyu = 0x7f02003c;
        /**  历史 
         */
        public static final int lishi = 0x7f02003d;
        public static final int liuyi_img = 0x7f02003e;
        public static final int login_button_style = 0x7f02003f;
        public static final int login_style = 0x7f020040;
        public static final int lunbotu1 = 0x7f020041;
        public static final int lunbotu2 = 0x7f020042;
        public static final int lunbotu3 = 0x7f020043;
        /**  邮箱 
         */
        public static final int mailbox_img = 0x7f020044;
        /**  漫画 
         */
        public static final int manhua = 0x7f020045;
        public static final int meirituijian = 0x7f020046;
        public static final int moren_img = 0x7f020047;
        /**  我的 
         */
        public static final int my_false = 0x7f020048;
        public static final int my_true = 0x7f020049;
        public static final int newbooks_item_style = 0x7f02004a;
        /**  取消，拒绝 
         */
        public static final int no_icon = 0x7f02004b;
        public static final int ok_icon = 0x7f02004c;
        /**  人物肖像 
         */
        public static final int person_img = 0x7f02004d;
        /**  ＋号 
         */
        public static final int plus = 0x7f02004e;
        public static final int point = 0x7f02004f;
        /**  发布 
         */
        public static final int publish_icon = 0x7f020050;
        public static final int quan_img = 0x7f020051;
        /**  －号 
         */
        public static final int reduce = 0x7f020052;
        /**  热门图标 
         */
        public static final int remen = 0x7f020053;
        public static final int sandian = 0x7f020054;
        /**  没有搜到图片 
         */
        public static final int search_noresult_img = 0x7f020055;
        public static final int search_noresult_style = 0x7f020056;
        /**  设置 
         */
        public static final int set_icon = 0x7f020057;
        /**  删除图片 
         */
        public static final int shanchu_img = 0x7f020058;
        public static final int shangchuan_img = 0x7f020059;
        public static final int shangchuanpz_img = 0x7f02005a;
        /**  购物车 
         */
        public static final int shopping_icon = 0x7f02005b;
        /**  搜索 
         */
        public static final int sousuo = 0x7f02005c;
        public static final int style = 0x7f02005d;
        public static final int style_03 = 0x7f02005e;
        public static final int textstate = 0x7f02005f;
        public static final int tezhengbing_img = 0x7f020060;
        public static final int top_img1 = 0x7f020061;
        public static final int touxiang_01 = 0x7f020062;
        /**  推荐 
         */
        public static final int tuijian = 0x7f020063;
        public static final int underline = 0x7f020064;
        public static final int welcomepage = 0x7f020065;
        public static final int wenyi = 0x7f020066;
        public static final int white_dian = 0x7f020067;
        public static final int xiajiantou_img = 0x7f020068;
        public static final int xiaoshuo = 0x7f020069;
        /**  选择型下三角 
         */
        public static final int xiasanjiao_img = 0x7f02006a;
        /**  点赞 
         */
        public static final int xin_img = 0x7f02006b;
        public static final int xinshushangjia = 0x7f02006c;
        public static final int xiugai_img = 0x7f02006d;
        public static final int youjiantou = 0x7f02006e;
        public static final int youjiantou_img = 0x7f02006f;
        public static final int yuanxing_style = 0x7f020070;
        public static final int zero_img = 0x7f020071;
        /**  中评 
         */
        public static final int zhongping_false = 0x7f020072;
        public static final int zhongping_true = 0x7f020073;
        public static final int zuojiantou = 0x7f020074;
    }
    public static final class id {
        public static final int account_text = 0x7f0a021e;
        public static final int action_settings = 0x7f0a023d;
        public static final int add_address_address_editText = 0x7f0a0064;
        public static final int add_address_butt = 0x7f0a0065;
        public static final int add_address_call_editText = 0x7f0a0063;
        public static final int add_address_class = 0x7f0a0069;
        public static final int add_address_find = 0x7f0a0068;
        public static final int add_address_home = 0x7f0a0067;
        public static final int add_address_li = 0x7f0a0066;
        public static final int add_address_my = 0x7f0a006a;
        public static final int add_address_name_editText = 0x7f0a0062;
        public static final int add_address_top_img1 = 0x7f0a0060;
        public static final int add_address_top_img2 = 0x7f0a0061;
        public static final int address_add_textView = 0x7f0a006d;
        public static final int address_call_textView = 0x7f0a006c;
        public static final int address_change_img = 0x7f0a0070;
        public static final int address_change_li = 0x7f0a006f;
        public static final int address_change_textView = 0x7f0a0071;
        public static final int address_checkBox = 0x7f0a006e;
        public static final int address_del_img = 0x7f0a0073;
        public static final int address_del_textView = 0x7f0a0074;
        public static final int address_delete_li = 0x7f0a0072;
        public static final int address_image = 0x7f0a0231;
        public static final int address_listView = 0x7f0a0077;
        public static final int address_name_textView = 0x7f0a006b;
        public static final int address_text = 0x7f0a0232;
        public static final int address_textView = 0x7f0a0076;
        public static final int address_top_img1 = 0x7f0a0075;
        public static final int back_center = 0x7f0a0174;
        public static final int back_mypublish = 0x7f0a01ad;
        public static final int back_personnalData = 0x7f0a0179;
        public static final int back_publishnewproducts = 0x7f0a019d;
        /**  编辑 
         */
        public static final int bianji = 0x7f0a015b;
        public static final int book_name = 0x7f0a00ac;
        public static final int book_pic = 0x7f0a00aa;
        public static final int book_price = 0x7f0a00ad;
        public static final int book_price_text = 0x7f0a0089;
        public static final int book_xiajia = 0x7f0a01a9;
        public static final int books_book_img = 0x7f0a0086;
        public static final int books_title_text = 0x7f0a0087;
        public static final int boot_page_btn = 0x7f0a0001;
        public static final int boot_page_viewpager = 0x7f0a0000;
        public static final int browse_empty = 0x7f0a008e;
        public static final int browse_emptytext = 0x7f0a008c;
        public static final int browse_gotoShop = 0x7f0a008f;
        /**  浏览图片 
         */
        public static final int browse_image = 0x7f0a022d;
        public static final int browse_l1 = 0x7f0a008a;
        /**  浏览 
         */
        public static final int browse_text = 0x7f0a022e;
        public static final int browseback_personnalData = 0x7f0a008b;
        public static final int browsebook_name = 0x7f0a0093;
        public static final int browsebook_pic = 0x7f0a0092;
        public static final int browsebook_price = 0x7f0a0095;
        public static final int browsebook_writer = 0x7f0a0094;
        /**  评价（评论） 
         */
        public static final int btn_pingjia = 0x7f0a0053;
        /**  详情 
         */
        public static final int btn_xiangqing = 0x7f0a0054;
        public static final int but_no = 0x7f0a0090;
        public static final int but_ok = 0x7f0a0091;
        public static final int category_dialog = 0x7f0a01a1;
        public static final int category_img = 0x7f0a01a2;
        /**  大分类 
         */
        public static final int category_spinner1 = 0x7f0a0096;
        public static final int category_spinner2 = 0x7f0a0097;
        /**  查看评论 
         */
        public static final int check_comment_btn = 0x7f0a00dc;
        public static final int choose_book = 0x7f0a00a9;
        public static final int class_baby_text = 0x7f0a00a2;
        public static final int class_book_name_text = 0x7f0a0088;
        public static final int class_codex_text = 0x7f0a00a0;
        public static final int class_commerce_text = 0x7f0a00a4;
        public static final int class_dotor_text = 0x7f0a00a6;
        public static final int class_history_text = 0x7f0a009d;
        public static final int class_literature_text = 0x7f0a009c;
        public static final int class_military_text = 0x7f0a009e;
        public static final int class_more_text = 0x7f0a00a7;
        public static final int class_philosophy_text = 0x7f0a00a3;
        public static final int class_science_text = 0x7f0a00a5;
        public static final int class_search_img = 0x7f0a009b;
        /**  搜索文字 
         */
        public static final int class_search_text = 0x7f0a009a;
        public static final int class_story_text = 0x7f0a009f;
        public static final int class_tourism_text = 0x7f0a00a1;
        public static final int classificationImg = 0x7f0a0021;
        public static final int classificationView = 0x7f0a0022;
        public static final int classification_textView = 0x7f0a0099;
        public static final int collect_cancle = 0x7f0a015e;
        public static final int collect_delete = 0x7f0a0160;
        /**  收藏图片 
         */
        public static final int collect_image = 0x7f0a0229;
        /**  收藏 
         */
        public static final int collect_text = 0x7f0a022a;
        public static final int collect_txtcount = 0x7f0a015f;
        public static final int collectback_personnalData = 0x7f0a015a;
        public static final int comment_backpic = 0x7f0a0003;
        public static final int comment_book_img = 0x7f0a00cd;
        public static final int comment_edittext = 0x7f0a00d1;
        public static final int comment_fragment1_item_bar = 0x7f0a00b3;
        public static final int comment_fragment1_item_img = 0x7f0a00b1;
        public static final int comment_fragment1_item_li = 0x7f0a00b0;
        public static final int comment_fragment1_item_text = 0x7f0a00b5;
        public static final int comment_fragment1_item_text1 = 0x7f0a00b2;
        public static final int comment_fragment1_item_text2 = 0x7f0a00b4;
        public static final int comment_fragment2_item_bar = 0x7f0a00ba;
        public static final int comment_fragment2_item_img = 0x7f0a00b8;
        public static final int comment_fragment2_item_li = 0x7f0a00b7;
        public static final int comment_fragment2_item_text = 0x7f0a00bc;
        public static final int comment_fragment2_item_text1 = 0x7f0a00b9;
        public static final int comment_fragment2_item_text2 = 0x7f0a00bb;
        public static final int comment_fragment3_item_bar = 0x7f0a00c1;
        public static final int comment_fragment3_item_img = 0x7f0a00bf;
        public static final int comment_fragment3_item_li = 0x7f0a00be;
        public static final int comment_fragment3_item_text = 0x7f0a00c3;
        public static final int comment_fragment3_item_text1 = 0x7f0a00c0;
        public static final int comment_fragment3_item_text2 = 0x7f0a00c2;
        public static final int comment_fragment4_item_bar = 0x7f0a00c8;
        public static final int comment_fragment4_item_img = 0x7f0a00c6;
        public static final int comment_fragment4_item_li = 0x7f0a00c5;
        public static final int comment_fragment4_item_text = 0x7f0a00ca;
        public static final int comment_fragment4_item_text1 = 0x7f0a00c7;
        public static final int comment_fragment4_item_text2 = 0x7f0a00c9;
        public static final int comment_fragment_listview1 = 0x7f0a00af;
        public static final int comment_fragment_listview2 = 0x7f0a00b6;
        public static final int comment_fragment_listview3 = 0x7f0a00bd;
        public static final int comment_fragment_listview4 = 0x7f0a00c4;
        public static final int comment_imageview1 = 0x7f0a00d3;
        public static final int comment_imageview2 = 0x7f0a00d6;
        public static final int comment_imageview3 = 0x7f0a00d9;
        public static final int comment_li1 = 0x7f0a0002;
        public static final int comment_li2 = 0x7f0a0004;
        public static final int comment_li2_1_text1 = 0x7f0a0005;
        public static final int comment_li2_2_text1 = 0x7f0a0006;
        public static final int comment_li2_3_text1 = 0x7f0a0007;
        public static final int comment_li2_4_text1 = 0x7f0a0008;
        public static final int comment_li3 = 0x7f0a0009;
        public static final int comment_linear1 = 0x7f0a00d2;
        public static final int comment_linear2 = 0x7f0a00d5;
        public static final int comment_linear3 = 0x7f0a00d8;
        public static final int comment_pager = 0x7f0a000a;
        public static final int comment_price_text = 0x7f0a00d0;
        public static final int comment_textview1 = 0x7f0a00d4;
        public static final int comment_textview2 = 0x7f0a00d7;
        public static final int comment_textview3 = 0x7f0a00da;
        public static final int comment_title_text = 0x7f0a00ce;
        public static final int comment_top_img1 = 0x7f0a00cb;
        public static final int comment_top_img2 = 0x7f0a00cc;
        public static final int comment_writename_text = 0x7f0a00cf;
        public static final int custom_top_img1 = 0x7f0a00dd;
        public static final int custom_top_img2 = 0x7f0a00df;
        public static final int customer_editText = 0x7f0a00e3;
        public static final int customer_imageView1 = 0x7f0a00e1;
        public static final int customer_imageView2 = 0x7f0a00e4;
        public static final int customer_textView1 = 0x7f0a00e0;
        public static final int customer_textView2 = 0x7f0a00e2;
        public static final int customer_top_img1 = 0x7f0a00de;
        public static final int daily_book_img1 = 0x7f0a00e9;
        public static final int daily_book_img2 = 0x7f0a00eb;
        public static final int daily_book_text1 = 0x7f0a00ea;
        public static final int daily_book_text2 = 0x7f0a00ec;
        public static final int daily_detail_img = 0x7f0a00ee;
        public static final int daily_detail_text = 0x7f0a00ed;
        public static final int daily_person_img = 0x7f0a00e7;
        public static final int daily_person_info = 0x7f0a00e8;
        public static final int daily_top_img2 = 0x7f0a00e6;
        public static final int dailyrecommend_top_img1 = 0x7f0a00e5;
        public static final int edit_bestbuys = 0x7f0a01a0;
        /**  昵称设置 
         */
        public static final int edit_nickname = 0x7f0a0186;
        /**  简介 
         */
        public static final int edit_productintro = 0x7f0a019e;
        /**  商品名称 
         */
        public static final int edit_productname = 0x7f0a01ae;
        public static final int edit_productprice1 = 0x7f0a01af;
        public static final int edit_productprice2 = 0x7f0a01b0;
        /**  作者 
         */
        public static final int edit_writername = 0x7f0a019f;
        public static final int editor_img = 0x7f0a01c1;
        public static final int editor_info_textView1 = 0x7f0a01c4;
        public static final int editor_info_textView2 = 0x7f0a01c7;
        public static final int editor_info_textView3 = 0x7f0a01ca;
        public static final int editor_title_textView1 = 0x7f0a01c2;
        public static final int editor_title_textView2 = 0x7f0a01c5;
        public static final int editor_title_textView3 = 0x7f0a01c8;
        public static final int editor_writor_textView1 = 0x7f0a01c3;
        public static final int editor_writorsay_textView2 = 0x7f0a01c6;
        public static final int editor_writorsay_textView3 = 0x7f0a01c9;
        public static final int empty_backpic = 0x7f0a0059;
        public static final int emptybook_li = 0x7f0a0161;
        public static final int evaluated_dialog_item1_img = 0x7f0a00ef;
        public static final int evaluated_dialog_item1_text = 0x7f0a00f0;
        public static final int evaluated_dialog_item2_radio1 = 0x7f0a00f3;
        public static final int evaluated_dialog_item2_radio2 = 0x7f0a00f4;
        public static final int evaluated_dialog_item2_radio3 = 0x7f0a00f5;
        public static final int evaluated_dialog_item2_radio4 = 0x7f0a00f6;
        public static final int evaluated_dialog_item2_radio5 = 0x7f0a00f7;
        public static final int evaluated_dialog_item2_radiogroup = 0x7f0a00f2;
        public static final int evaluated_dialog_item2_text = 0x7f0a00f1;
        public static final int evaluated_listview = 0x7f0a0163;
        public static final int evaluated_text = 0x7f0a0173;
        public static final int feedback_btn = 0x7f0a021a;
        public static final int feedback_li1_group = 0x7f0a0219;
        public static final int feedback_li2 = 0x7f0a0218;
        public static final int findImg = 0x7f0a0023;
        public static final int findView = 0x7f0a0024;
        public static final int find_acti = 0x7f0a0112;
        public static final int find_activition_img = 0x7f0a0113;
        public static final int find_activition_text = 0x7f0a0114;
        public static final int find_day = 0x7f0a010c;
        public static final int find_day_img = 0x7f0a010d;
        public static final int find_day_text = 0x7f0a010e;
        public static final int find_editor = 0x7f0a010f;
        public static final int find_editor_img = 0x7f0a0110;
        public static final int find_editor_text = 0x7f0a0111;
        public static final int find_hotbook_img = 0x7f0a010a;
        public static final int find_hotbook_text = 0x7f0a010b;
        public static final int find_hotbooks = 0x7f0a0109;
        public static final int find_newbook_img = 0x7f0a0106;
        public static final int find_newbook_text = 0x7f0a0108;
        public static final int find_newbooks = 0x7f0a0107;
        public static final int forget_button = 0x7f0a011a;
        public static final int forget_code_editText = 0x7f0a0116;
        public static final int forget_code_textView = 0x7f0a0117;
        public static final int forget_newpassword_editText1 = 0x7f0a0118;
        public static final int forget_newpassword_editText2 = 0x7f0a0119;
        public static final int forget_user_editText = 0x7f0a0115;
        public static final int goodsShow_top_textView = 0x7f0a0146;
        public static final int goto_address = 0x7f0a0233;
        public static final int goto_book = 0x7f0a0162;
        public static final int goto_browse = 0x7f0a022f;
        public static final int goto_collect = 0x7f0a022b;
        public static final int goto_indent = 0x7f0a0227;
        /**  下一步 
         */
        public static final int goto_next = 0x7f0a01b1;
        /**  昵称设置 
         */
        public static final int goto_nickname = 0x7f0a0176;
        /**  密码管理 
         */
        public static final int goto_password = 0x7f0a0177;
        public static final int goto_personalData = 0x7f0a021f;
        public static final int goto_publish = 0x7f0a0237;
        public static final int goto_publishbook = 0x7f0a01ab;
        /**  发布新品 
         */
        public static final int goto_publishnewproducts = 0x7f0a017e;
        public static final int goto_set = 0x7f0a023b;
        public static final int goto_shoppingCart = 0x7f0a0223;
        public static final int grid_view = 0x7f0a00a8;
        public static final int headPortrait_image = 0x7f0a021c;
        public static final int head_pic = 0x7f0a0175;
        public static final int homeImg = 0x7f0a001f;
        public static final int homeView = 0x7f0a0020;
        public static final int home_activity_li = 0x7f0a0138;
        public static final int home_art_imageView = 0x7f0a011e;
        public static final int home_art_textView = 0x7f0a011f;
        public static final int home_auto_text = 0x7f0a011b;
        public static final int home_book_img1 = 0x7f0a012e;
        public static final int home_book_img2 = 0x7f0a0131;
        public static final int home_book_img3 = 0x7f0a0134;
        public static final int home_book_price_text1 = 0x7f0a0130;
        public static final int home_book_price_text2 = 0x7f0a0133;
        public static final int home_book_price_text3 = 0x7f0a0136;
        public static final int home_book_text1 = 0x7f0a012f;
        public static final int home_book_text2 = 0x7f0a0132;
        public static final int home_book_text3 = 0x7f0a0135;
        public static final int home_cartoon_imageView = 0x7f0a0128;
        public static final int home_cartoon_textView = 0x7f0a0129;
        public static final int home_children_imageView = 0x7f0a0124;
        public static final int home_children_textView = 0x7f0a0125;
        public static final int home_classification_imageView = 0x7f0a012c;
        public static final int home_classification_textView = 0x7f0a012d;
        public static final int home_daily_li = 0x7f0a0137;
        public static final int home_history_imageView = 0x7f0a012a;
        public static final int home_history_textView = 0x7f0a012b;
        public static final int home_life_imageView = 0x7f0a0122;
        public static final int home_life_textView = 0x7f0a0123;
        public static final int home_pager = 0x7f0a011d;
        public static final int home_story_imageView = 0x7f0a0120;
        public static final int home_story_textView = 0x7f0a0121;
        public static final int home_teach_imageView = 0x7f0a0126;
        public static final int home_teach_textView = 0x7f0a0127;
        public static final int home_top_image = 0x7f0a011c;
        public static final int hot_child_img = 0x7f0a013b;
        public static final int hot_county_img = 0x7f0a013d;
        public static final int hot_newbook_img = 0x7f0a013c;
        public static final int hot_top_img1 = 0x7f0a0139;
        public static final int hot_top_img2 = 0x7f0a013a;
        public static final int hotbook_listview = 0x7f0a0144;
        public static final int hotbook_name_text = 0x7f0a0140;
        public static final int hotbook_price_text = 0x7f0a0141;
        public static final int hotbooks_book_img = 0x7f0a013e;
        public static final int hotbooks_title_text = 0x7f0a013f;
        public static final int hotbooks_top_img1 = 0x7f0a0142;
        public static final int hotbooks_top_img2 = 0x7f0a0143;
        public static final int indent_image = 0x7f0a0225;
        public static final int indent_text = 0x7f0a0226;
        public static final int index_text1 = 0x7f0a0167;
        public static final int index_text2 = 0x7f0a0168;
        public static final int index_text3 = 0x7f0a0169;
        public static final int index_text4 = 0x7f0a016a;
        public static final int item1_liall = 0x7f0a007d;
        public static final int item_li1 = 0x7f0a00fb;
        public static final int item_li2 = 0x7f0a00fd;
        public static final int item_li3 = 0x7f0a0101;
        public static final int item_li4 = 0x7f0a0103;
        public static final int item_liall2 = 0x7f0a007b;
        public static final int item_liall3 = 0x7f0a0081;
        public static final int item_liall4 = 0x7f0a0083;
        public static final int keep_nickname = 0x7f0a0187;
        public static final int li = 0x7f0a001e;
        public static final int li1_img = 0x7f0a00fc;
        public static final int li1_text1 = 0x7f0a00f9;
        public static final int li1_text2 = 0x7f0a00fa;
        public static final int li2_text1 = 0x7f0a00fe;
        public static final int li2_text2 = 0x7f0a00ff;
        public static final int li2_text3 = 0x7f0a0100;
        public static final int li2_view1 = 0x7f0a016c;
        public static final int li2_view2 = 0x7f0a016d;
        public static final int li2_view3 = 0x7f0a016e;
        public static final int li2_view4 = 0x7f0a016f;
        public static final int li3_text1 = 0x7f0a0102;
        public static final int li4_btn1 = 0x7f0a0104;
        public static final int li4_btn2 = 0x7f0a0105;
        public static final int liall1_text1 = 0x7f0a0079;
        public static final int liall1_text2 = 0x7f0a007a;
        public static final int liall2_img = 0x7f0a007c;
        public static final int liall2_text1 = 0x7f0a007e;
        public static final int liall2_text2 = 0x7f0a007f;
        public static final int liall3_text1 = 0x7f0a0082;
        public static final int liall_btn1 = 0x7f0a0084;
        public static final int liall_btn2 = 0x7f0a0085;
        public static final int liall_text3 = 0x7f0a0080;
        public static final int list_browse = 0x7f0a008d;
        public static final int list_collect = 0x7f0a015c;
        public static final int list_publishbook = 0x7f0a01aa;
        public static final int list_xiajiabook = 0x7f0a023c;
        public static final int literature_listview = 0x7f0a014c;
        public static final int literature_text1 = 0x7f0a0148;
        public static final int literature_text2 = 0x7f0a0149;
        public static final int literature_text3 = 0x7f0a014a;
        public static final int literature_text4 = 0x7f0a014b;
        public static final int literature_top_img1 = 0x7f0a0145;
        public static final int literature_top_img2 = 0x7f0a0147;
        public static final int login_button = 0x7f0a0150;
        public static final int login_forgetpw_textView = 0x7f0a0151;
        public static final int login_password_editText = 0x7f0a014f;
        public static final int login_person_img = 0x7f0a014d;
        /**  立即注册 
         */
        public static final int login_register_textView = 0x7f0a0152;
        public static final int login_user_editText = 0x7f0a014e;
        public static final int logistics_li1 = 0x7f0a000b;
        public static final int logistics_li1_img1 = 0x7f0a000c;
        public static final int logistics_li1_img2 = 0x7f0a000e;
        public static final int logistics_li1_text = 0x7f0a000d;
        public static final int logistics_li2 = 0x7f0a000f;
        public static final int logistics_li2_1 = 0x7f0a0011;
        public static final int logistics_li2_1_1 = 0x7f0a0012;
        public static final int logistics_li2_1_1_text1 = 0x7f0a0013;
        public static final int logistics_li2_1_1_text2 = 0x7f0a0014;
        public static final int logistics_li2_1_text1 = 0x7f0a0015;
        public static final int logistics_li2_1_text2 = 0x7f0a0016;
        public static final int logistics_li2_1_text3 = 0x7f0a0017;
        public static final int logistics_li2_img = 0x7f0a0010;
        public static final int logistics_li3 = 0x7f0a0018;
        public static final int logistics_li3_1 = 0x7f0a001a;
        public static final int logistics_li3_1_1 = 0x7f0a001c;
        public static final int logistics_li3_1_img = 0x7f0a001b;
        public static final int logistics_li3_text = 0x7f0a0019;
        public static final int main_viewPager = 0x7f0a001d;
        public static final int modify_address_address_editText = 0x7f0a0157;
        public static final int modify_address_butt = 0x7f0a0158;
        public static final int modify_address_call_editText = 0x7f0a0156;
        public static final int modify_address_name_editText = 0x7f0a0155;
        public static final int modify_address_top_img1 = 0x7f0a0153;
        public static final int modify_address_top_img2 = 0x7f0a0154;
        public static final int myImg = 0x7f0a0025;
        public static final int myView = 0x7f0a0026;
        /**  我的地址 
         */
        public static final int my_address = 0x7f0a0230;
        /**  我的浏览 
         */
        public static final int my_browse = 0x7f0a022c;
        /**  我的收藏 
         */
        public static final int my_collect = 0x7f0a0228;
        /**  我的头像 
         */
        public static final int my_head = 0x7f0a021b;
        public static final int my_indent = 0x7f0a0224;
        public static final int my_publish = 0x7f0a0234;
        /**  我的设置 
         */
        public static final int my_set = 0x7f0a0238;
        public static final int my_shopping = 0x7f0a0220;
        public static final int myorder_backpic = 0x7f0a0165;
        public static final int myorder_li1 = 0x7f0a0164;
        public static final int myorder_li2 = 0x7f0a0166;
        public static final int myorder_li3 = 0x7f0a016b;
        public static final int newbook_book_name_text = 0x7f0a0184;
        public static final int newbook_book_price_text = 0x7f0a0185;
        public static final int newbooks_book_title_text = 0x7f0a0183;
        public static final int newbooks_books_book_img = 0x7f0a0182;
        public static final int newbooks_listview = 0x7f0a0181;
        public static final int newbooks_top_img1 = 0x7f0a017f;
        public static final int newbooks_top_img2 = 0x7f0a0180;
        public static final int newproduct_li = 0x7f0a01ac;
        public static final int nickname_text = 0x7f0a021d;
        public static final int notnull_backpic = 0x7f0a01fe;
        public static final int obligation_listview = 0x7f0a0171;
        public static final int ok_dialog = 0x7f0a0098;
        public static final int ok_newproducts = 0x7f0a01a3;
        public static final int pay_dialog_btn1 = 0x7f0a018a;
        public static final int pay_dialog_btn2 = 0x7f0a018b;
        public static final int pay_dialog_textview = 0x7f0a0188;
        public static final int product_details = 0x7f0a018c;
        public static final int product_details_books_img = 0x7f0a0190;
        public static final int product_details_buy_text = 0x7f0a019a;
        public static final int product_details_cls_text = 0x7f0a0193;
        public static final int product_details_editor_text = 0x7f0a0198;
        public static final int product_details_info_text = 0x7f0a0199;
        public static final int product_details_name_text = 0x7f0a0194;
        public static final int product_details_pinglun_text = 0x7f0a0197;
        public static final int product_details_price_text = 0x7f0a0191;
        public static final int product_details_shopcar_text = 0x7f0a019b;
        public static final int product_details_shoucang_img = 0x7f0a0195;
        public static final int product_details_storename_text = 0x7f0a0196;
        public static final int product_details_title_text = 0x7f0a0192;
        public static final int product_details_top_img1 = 0x7f0a018d;
        public static final int product_details_top_img2 = 0x7f0a018f;
        public static final int product_details_top_text = 0x7f0a018e;
        public static final int productsdetails_t1 = 0x7f0a019c;
        public static final int publish_image = 0x7f0a0235;
        public static final int publish_name = 0x7f0a01a5;
        public static final int publish_price = 0x7f0a01a8;
        public static final int publish_t1 = 0x7f0a0178;
        public static final int publish_t2 = 0x7f0a017a;
        public static final int publish_text = 0x7f0a0236;
        public static final int publish_viewpager = 0x7f0a017d;
        public static final int publish_writer = 0x7f0a01a6;
        public static final int publishbook_pic = 0x7f0a01a4;
        public static final int putinto_shoppingcart = 0x7f0a00ae;
        public static final int ratingBarStyleIndicator = 0x7f0a00db;
        public static final int receipt_li1 = 0x7f0a00f8;
        public static final int receipt_liall1 = 0x7f0a0078;
        public static final int receipt_listview = 0x7f0a0172;
        public static final int receitem_li1 = 0x7f0a01b5;
        public static final int receitem_li2 = 0x7f0a01b7;
        public static final int receitem_li3 = 0x7f0a01bb;
        public static final int receitem_li4 = 0x7f0a01bd;
        public static final int receli1_img = 0x7f0a01b6;
        public static final int receli1_text1 = 0x7f0a01b3;
        public static final int receli1_text2 = 0x7f0a01b4;
        public static final int receli2_text1 = 0x7f0a01b8;
        public static final int receli2_text2 = 0x7f0a01b9;
        public static final int receli2_text3 = 0x7f0a01ba;
        public static final int receli3_text1 = 0x7f0a01bc;
        public static final int receli4_btn1 = 0x7f0a01be;
        public static final int receli4_btn2 = 0x7f0a01bf;
        public static final int recereceipt_li1 = 0x7f0a01b2;
        public static final int recomment_editor_top_img1 = 0x7f0a01c0;
        public static final int register_buy_textView = 0x7f0a01cf;
        public static final int register_buybutton = 0x7f0a01d0;
        public static final int register_buycheckBox = 0x7f0a01d1;
        public static final int register_buynewpassword_editText1 = 0x7f0a01cd;
        public static final int register_buynewpassword_editText2 = 0x7f0a01ce;
        public static final int register_buyserve_textView = 0x7f0a01d2;
        public static final int register_buytop_imageView = 0x7f0a01cb;
        public static final int register_buyuser_editText = 0x7f0a01cc;
        public static final int register_seller_imageView = 0x7f0a01d4;
        public static final int register_sellerback_imageView = 0x7f0a01d3;
        public static final int register_sellerbutton = 0x7f0a01d8;
        public static final int register_sellercheckBox = 0x7f0a01d9;
        public static final int register_sellernewpassword_editText1 = 0x7f0a01d6;
        public static final int register_sellernewpassword_editText2 = 0x7f0a01d7;
        public static final int register_sellerserve_textView = 0x7f0a01da;
        public static final int register_selleruser_editText = 0x7f0a01d5;
        public static final int relative = 0x7f0a015d;
        public static final int revisepw_code_editText = 0x7f0a01dd;
        public static final int revisepw_newpassword_editText1 = 0x7f0a01df;
        public static final int revisepw_newpassword_editText2 = 0x7f0a01e0;
        public static final int revisepw_oldpassword_editText = 0x7f0a01de;
        public static final int revisepw_top_img1 = 0x7f0a01db;
        public static final int revisepw_user_editText = 0x7f0a01dc;
        public static final int search_noresult_bookimg1 = 0x7f0a01e5;
        public static final int search_noresult_bookimg2 = 0x7f0a01e7;
        public static final int search_noresult_bookimg3 = 0x7f0a01e9;
        /**  重新搜索按钮 
         */
        public static final int search_noresult_button = 0x7f0a01e4;
        public static final int search_noresult_moneytext1 = 0x7f0a01e6;
        public static final int search_noresult_moneytext2 = 0x7f0a01e8;
        public static final int search_noresult_moneytext3 = 0x7f0a01ea;
        public static final int search_noresult_top_img1 = 0x7f0a01e1;
        public static final int search_noresult_top_img2 = 0x7f0a01e2;
        public static final int search_noresult_top_img3 = 0x7f0a01e3;
        public static final int service_top_img1 = 0x7f0a01eb;
        public static final int set_button = 0x7f0a01f3;
        public static final int set_li1 = 0x7f0a01ee;
        public static final int set_li2 = 0x7f0a01f1;
        /**  设置 
         */
        public static final int set_image = 0x7f0a0239;
        public static final int set_text = 0x7f0a023a;
        public static final int set_textView1 = 0x7f0a01ef;
        public static final int set_textView2 = 0x7f0a01f0;
        public static final int set_textView3 = 0x7f0a01f2;
        public static final int set_top_img1 = 0x7f0a01ec;
        public static final int set_top_img2 = 0x7f0a01ed;
        public static final int settlement_anomaly_li1 = 0x7f0a0050;
        public static final int settlement_anomaly_li2 = 0x7f0a0052;
        public static final int settlement_anomaly_li3 = 0x7f0a0055;
        public static final int settlement_anomaly_listview = 0x7f0a0057;
        public static final int settlement_anomaly_text = 0x7f0a0056;
        public static final int settlement_backpic = 0x7f0a0051;
        public static final int settlement_img1 = 0x7f0a0028;
        public static final int settlement_img2 = 0x7f0a002a;
        public static final int settlement_li1 = 0x7f0a0027;
        public static final int settlement_li10 = 0x7f0a0041;
        public static final int settlement_li10_1 = 0x7f0a0042;
        public static final int settlement_li10_1_text1 = 0x7f0a0043;
        public static final int settlement_li10_1_text2 = 0x7f0a0046;
        public static final int settlement_li10_2 = 0x7f0a0045;
        public static final int settlement_li10_box1 = 0x7f0a0044;
        public static final int settlement_li10_box2 = 0x7f0a0047;
        public static final int settlement_li2 = 0x7f0a002c;
        public static final int settlement_li2_1 = 0x7f0a002d;
        public static final int settlement_li2_1_text1 = 0x7f0a002e;
        public static final int settlement_li2_1_text2 = 0x7f0a002f;
        public static final int settlement_li2_2 = 0x7f0a0030;
        public static final int settlement_li2_2_text1 = 0x7f0a0031;
        public static final int settlement_li2_2_text2 = 0x7f0a0032;
        public static final int settlement_li3 = 0x7f0a0033;
        public static final int settlement_li3_img = 0x7f0a0034;
        public static final int settlement_li3_text = 0x7f0a0035;
        public static final int settlement_li4 = 0x7f0a0036;
        public static final int settlement_li5 = 0x7f0a0037;
        public static final int settlement_li5_img = 0x7f0a003a;
        public static final int settlement_li5_text1 = 0x7f0a0038;
        public static final int settlement_li5_text2 = 0x7f0a0039;
        public static final int settlement_li6 = 0x7f0a003b;
        public static final int settlement_li6_img = 0x7f0a003d;
        public static final int settlement_li6_text = 0x7f0a003c;
        public static final int settlement_li7 = 0x7f0a003e;
        public static final int settlement_li7_edit = 0x7f0a0040;
        public static final int settlement_li7_text = 0x7f0a003f;
        public static final int settlement_li8 = 0x7f0a0048;
        public static final int settlement_li8_text1 = 0x7f0a0049;
        public static final int settlement_li8_text2 = 0x7f0a004a;
        public static final int settlement_li8_text3 = 0x7f0a004b;
        public static final int settlement_li9 = 0x7f0a004c;
        public static final int settlement_li9_btn = 0x7f0a004f;
        public static final int settlement_li9_text1 = 0x7f0a004d;
        public static final int settlement_li9_text2 = 0x7f0a004e;
        public static final int settlement_linear = 0x7f0a002b;
        public static final int settlement_text1 = 0x7f0a0029;
        public static final int shopcartnotnull_btn1 = 0x7f0a01fa;
        public static final int shopcartnotnull_btn2 = 0x7f0a01fc;
        public static final int shopcartnotnull_checkbox = 0x7f0a01f7;
        public static final int shopcartnotnull_edit1 = 0x7f0a01fb;
        public static final int shopcartnotnull_img = 0x7f0a01f4;
        public static final int shopcartnotnull_text1 = 0x7f0a01f5;
        public static final int shopcartnotnull_text2 = 0x7f0a01f6;
        public static final int shopcartnotnull_text3 = 0x7f0a01f8;
        public static final int shopcartnotnull_text4 = 0x7f0a01f9;
        public static final int shoppingCart_image = 0x7f0a0221;
        /**  购物车 
         */
        public static final int shoppingCart_text = 0x7f0a0222;
        public static final int shopping_cart_btn1 = 0x7f0a005a;
        /**  空购物车 
         */
        public static final int shopping_cart_empty_li1 = 0x7f0a0058;
        public static final int shopping_cart_notnull_li1 = 0x7f0a01fd;
        public static final int shopping_cart_notnull_li2 = 0x7f0a01ff;
        public static final int shopping_cart_notnull_li2_text1 = 0x7f0a0200;
        public static final int shopping_cart_notnull_li3 = 0x7f0a0202;
        public static final int shopping_cart_notnull_li3_btn = 0x7f0a0205;
        public static final int shopping_cart_notnull_li3_text1 = 0x7f0a0203;
        public static final int shopping_cart_notnull_li3_text2 = 0x7f0a0204;
        public static final int shopping_cart_notnull_listview = 0x7f0a0201;
        public static final int shopping_cart_text1 = 0x7f0a005b;
        public static final int soldout = 0x7f0a01a7;
        public static final int soldout_name = 0x7f0a0207;
        public static final int soldout_pic = 0x7f0a0206;
        public static final int soldout_price = 0x7f0a0209;
        public static final int soldout_writer = 0x7f0a0208;
        public static final int store_name = 0x7f0a00ab;
        public static final int test_soldout = 0x7f0a017c;
        public static final int text_sold = 0x7f0a017b;
        public static final int tobeitem_li1 = 0x7f0a020d;
        public static final int tobeitem_li2 = 0x7f0a020f;
        public static final int tobeitem_li3 = 0x7f0a0213;
        public static final int tobeitem_li4 = 0x7f0a0215;
        public static final int tobeli1_img = 0x7f0a020e;
        public static final int tobeli1_text1 = 0x7f0a020b;
        public static final int tobeli1_text2 = 0x7f0a020c;
        public static final int tobeli2_text1 = 0x7f0a0210;
        public static final int tobeli2_text2 = 0x7f0a0211;
        public static final int tobeli2_text3 = 0x7f0a0212;
        public static final int tobeli3_text1 = 0x7f0a0214;
        public static final int tobeli4_btn1 = 0x7f0a0216;
        public static final int tobeli4_btn2 = 0x7f0a0217;
        public static final int tobereceipt_li1 = 0x7f0a020a;
        public static final int totle = 0x7f0a0159;
        public static final int trade_success_li1 = 0x7f0a005c;
        public static final int trade_success_li2 = 0x7f0a005d;
        public static final int trade_success_li_btn1 = 0x7f0a005e;
        public static final int trade_success_li_btn2 = 0x7f0a005f;
        public static final int viewpager = 0x7f0a0170;
        public static final int zhifu = 0x7f0a0189;
    }
    public static final class layout {
        public static final int activity_boot_page = 0x7f030000;
        public static final int activity_comment = 0x7f030001;
        public static final int activity_logistics = 0x7f030002;
        public static final int activity_main = 0x7f030003;
        public static final int activity_order__settlement = 0x7f030004;
        public static final int activity_settlement_anomaly = 0x7f030005;
        public static final int activity_shopping_cart_empty = 0x7f030006;
        public static final int activity_trade_success = 0x7f030007;
        public static final int add_address_page = 0x7f030008;
        public static final int address_listview_item = 0x7f030009;
        public static final int address_page = 0x7f03000a;
        public static final int allorder_item = 0x7f03000b;
        public static final int booklist_item = 0x7f03000c;
        public static final int browse = 0x7f03000d;
        public static final int browse_dialog = 0x7f03000e;
        public static final int browse_item = 0x7f03000f;
        public static final int categorydialog = 0x7f030010;
        public static final int class_item = 0x7f030011;
        public static final int classification = 0x7f030012;
        public static final int collectbook_item = 0x7f030013;
        public static final int comment_fragment1 = 0x7f030014;
        public static final int comment_fragment1_item = 0x7f030015;
        public static final int comment_fragment2 = 0x7f030016;
        public static final int comment_fragment2_item = 0x7f030017;
        public static final int comment_fragment3 = 0x7f030018;
        public static final int comment_fragment3_item = 0x7f030019;
        public static final int comment_fragment4 = 0x7f03001a;
        public static final int comment_fragment4_item = 0x7f03001b;
        public static final int comment_page = 0x7f03001c;
        public static final int custom_page = 0x7f03001d;
        public static final int customer_page = 0x7f03001e;
        public static final int daily_recommended = 0x7f03001f;
        public static final int evaluated_dialog_item1 = 0x7f030020;
        public static final int evaluated_dialog_item2 = 0x7f030021;
        public static final int evaluated_item = 0x7f030022;
        public static final int find = 0x7f030023;
        public static final int forgetpw_page = 0x7f030024;
        public static final int home = 0x7f030025;
        public static final int hot = 0x7f030026;
        public static final int hotbooklist_item = 0x7f030027;
        public static final int hotbooks = 0x7f030028;
        public static final int literature = 0x7f030029;
        public static final int login_page = 0x7f03002a;
        public static final int modify_address_page = 0x7f03002b;
        public static final int mycollect = 0x7f03002c;
        public static final int myorder_evaluated = 0x7f03002d;
        public static final int myorder_index = 0x7f03002e;
        public static final int myorder_obligation = 0x7f03002f;
        public static final int myorder_receipt = 0x7f030030;
        public static final int myorder_total = 0x7f030031;
        public static final int mypersonaldata = 0x7f030032;
        public static final int mypublish = 0x7f030033;
        public static final int newbooks = 0x7f030034;
        public static final int newbooks_item = 0x7f030035;
        public static final int nickname = 0x7f030036;
        public static final int pay_dialog_item = 0x7f030037;
        public static final int product_details_page = 0x7f030038;
        public static final int productdetails = 0x7f030039;
        public static final int publish_item = 0x7f03003a;
        public static final int publishbook = 0x7f03003b;
        public static final int publishnewproducts = 0x7f03003c;
        public static final int receiptofgoods_item = 0x7f03003d;
        public static final int recommend_editor_page = 0x7f03003e;
        public static final int registerbuy_page = 0x7f03003f;
        public static final int registerseller_page = 0x7f030040;
        public static final int revisepw_page = 0x7f030041;
        public static final int search_noresult = 0x7f030042;
        public static final int service_regulations_page = 0x7f030043;
        public static final int set_page = 0x7f030044;
        public static final int shop_info = 0x7f030045;
        public static final int shopcartnotnull_item = 0x7f030046;
        public static final int shopping_cart_notnull = 0x7f030047;
        public static final int soldout_item = 0x7f030048;
        public static final int tobeeevaluated_item = 0x7f030049;
        public static final int unknow_feedback = 0x7f03004a;
        public static final int wo_page = 0x7f03004b;
        public static final int xiajiabook = 0x7f03004c;
    }
    public static final class menu {
        public static final int main = 0x7f090000;
    }
    public static final class string {
        public static final int account = 0x7f070008;
        public static final int action_settings = 0x7f070002;
        public static final int address = 0x7f07000d;
        public static final int app_name = 0x7f070000;
        public static final int browse = 0x7f07000c;
        public static final int collect = 0x7f07000b;
        public static final int exit = 0x7f070010;
        public static final int headPortrait = 0x7f070006;
        public static final int hello_world = 0x7f070001;
        public static final int indent = 0x7f07000a;
        public static final int keep_nickname = 0x7f070015;
        public static final int nickname = 0x7f070007;
        public static final int nicknameSetHint1 = 0x7f070013;
        public static final int nicknameSetHint2 = 0x7f070014;
        public static final int password = 0x7f070011;
        public static final int personalCenter = 0x7f070003;
        public static final int personalData = 0x7f070012;
        public static final int publish = 0x7f07000e;
        public static final int sandian = 0x7f070005;
        public static final int set = 0x7f07000f;
        public static final int shoppingCart = 0x7f070009;
        public static final int sousuo = 0x7f070004;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
    }

}
