/*
 * Serves as the theme pack's entry screen, which first checks whether the package in HOMEE_PACKAGE
 * is installed. When it is, the screen shows the main layout with apply, review, store,
 * recommendation and share controls; when it is not, it shows a prompt whose button opens that
 * app's store page. Clicks on the main controls come back to onClick, while the share rows use a
 * separate listener, and each action builds an Intent, often trying a market: URI before an https
 * Play URL. Applying the theme broadcasts this package's name, opens the home activity in
 * HOMEE_PACKAGE and ends the process. Crash reporting is set up in onCreate, and an analytics
 * session runs from onStart to onStop.
 */
package com.privinex.homee.themepack.antique_key;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crittercism.app.Crittercism;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements View.OnClickListener {
	
	/**
	 * Compile-time switches: isCrittercism gates crash-reporter setup and is also its config
	 * value, and isFlurry gates the analytics session calls in onStart and onStop.
	 */
	private final static boolean isCrittercism = true;
	private final static boolean isFlurry = true;

    /**
     * Checked in onCreate to choose between the full layout and the install prompt; setThisTheme
     * also starts an explicit home activity in this package.
     */
    private final static String HOMEE_PACKAGE = "com.privinex.launcher2";
    /**
     * Two forms of the same store page: the market: URI is tried first, and the https URL is the
     * fallback when that start fails.
     */
    private static final String HOMEE_GOOGLE_PLAY = "market://details?id="+HOMEE_PACKAGE+"&referrer=themepack";
    private static final String HOMEE_GOOGLE_PLAY_ALT = "https://play.google.com/store/apps/details?id="+HOMEE_PACKAGE+"&referrer=themepack";
    
    
	/**
	 * Fragment tag under which the policy dialog is added.
	 */
	private static final String TAG = "dialog";
	private final static String THEME_STORE_URL = "http://themestore.example/";
	
	
	
	private static final String TWITTER_PACKAGE = "com.twitter.android";
	private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
	private static final String LINE_PACKAGE = "jp.naver.line.android";
	
	/**
	 * Store links for the recommended app, filled in by setupRecommendViewJp or
	 * setupRecommendViewOverseas; they stay empty if either recommendation view is missing. The
	 * Alt URL is opened only after the primary one fails.
	 */
	private String mRecommendAppUrl = "";
	private String mRecommendAppUrlAlt = "";
	
	// iCORON起動関係
	private final static String ICORON_PACKAGE = "com.privinex.iconkisekae";
	/**
	 * Same market-then-https pair as for HOMEE_PACKAGE, used by startIcoronGooglePlay when
	 * ICORON_PACKAGE is not installed.
	 */
	private final static String ICORON_GOOGLE_PLAY = "market://details?id="+ICORON_PACKAGE+"&referrer=homee_themepack";
	private final static String ICORON_GOOGLE_PLAY_ALT = "https://play.google.com/store/apps/details?id="+ICORON_PACKAGE+"&referrer=homee_themepack";
	private final static String ICORON_CLASS_NAME = "com.privinex.iconkisekae.MainActivity";
	
	// Homeeへテーマを適用するためのブロードキャスト
	private static final String SET_THEME_TIME = "privinex_homee_set_theme_time";
	/**
	 * Extra keys of the SET_THEME_INTENT broadcast, which carry the send time in milliseconds and
	 * this app's package name.
	 */
	private static final String SET_THEME_PACKAGE_NAME = "privinex_homee_set_theme_pkg_name";
	private static final String SET_THEME_INTENT = "com.privinex.home.theme";
	
	// その他
	private static final String WIDGELY_PACKAGE = "jp.co.yahoo.android.widgely";
	/**
	 * Candidates for the recommendation slot, checked in the order shown; PETACAL_PACKAGE is also
	 * launched directly when it is installed.
	 */
	private static final String COLETTO_PACKAGE = "com.privinex.coletto";
	private static final String SELENE_PACKAGE = "com.privinex.selene";
	private static final String PETACAL_PACKAGE = "com.privinex.calendar";
	
	
	/**
	 * Both the policy dialog and the not-installed alert use this listener. Because it is static,
	 * the static nested PolicyDialogFragment can reach it without an activity instance.
	 */
	private static final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (dialog != null) {
				dialog.cancel();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before any setContentView call in this activity, because the platform rejects
		// window features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // タイトルバー消す
		
		setup3rdParty();

		// The main layout is set first because setupRecommendView and setupShareAppViews look up
		// views inside it; without the package, only the prompt layout is set.
		if(findInstallApp(HOMEE_PACKAGE)){ // Homeeがインストールされていない場合はダイアログを作成する
			setupViews();				
			setupRecommendView();
			setupShareAppViews();
			
		}else{
			setupViewsNoHomee();
		}	
	}
	
	@Override
	public void onStart(){
		super.onStart();
		// Opens the analytics session that endFlurry closes in onStop, so each visible period of
		// the activity is one session.
		setFlurry();
	}
	@Override
	public void onStop(){
		super.onStop();
		endFlurry();
	}

	@Override
	public void onClick(View v) {
		
		// Handles clicks for views that were given this activity as listener; the share rows use
		// getShareClickListener instead.
		int id = v.getId();
		
		if( R.id.ok_button == id ){
			// This button exists only in the prompt layout set by setupViewsNoHomee.
			launchHomeePlay(); 
		}
		else if(R.id.btn_theme_apply == id){
			// Exceptions from applying the theme are ignored; if one is thrown, setThisTheme stops
			// early and this screen stays open.
			try{
			setThisTheme(); // Homeeへテーマを適用
			}catch(Exception e){
			}
			
		}
		else if(R.id.btn_review == id ){
			 launchReview(); //レビュー画面
		} 
		
		else if(R.id.themepack_other_theme_layout == id){ // テーマストアリンク
			startHomeeThemeStore();
		}
		
		else if(R.id.themepack_icon_layout == id ){ // iCORONリンク
			startIcoron();
		}
		else if(R.id.themepack_widgely_layout == id ){ // 人気アプリリンク
			startRecommendAppPlayStore();
		}
		
		else if(R.id.themepack_recomend_layout == id ){ // おすすめアプリリンク
			startRecommendWeb();
		}
		
		else if(R.id.acceptable_use_policy == id ){ // 利用規約
			buildPolicyDialogFragment();
		}
	}
	/*-
	 * Viewの設定
	 */
	///// スクリーンショットとアプリ共用系Viewの設定
	private void setupViews(){
		// Each view looked up below must exist in this layout, otherwise findViewById returns null
		// and the following setOnClickListener call throws.
		setContentView(R.layout.main);
		getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// スクリーンショット
		ImageView img = (ImageView) findViewById(R.id.themepack_screenshot);
		img.setOnClickListener(this);
		// 利用規約
		TextView textView = (TextView) findViewById(R.id.acceptable_use_policy);
		textView.setOnClickListener(this);
		// テーマを適用
		Button btnTheme = (Button) findViewById(R.id.btn_theme_apply);
		btnTheme.setOnClickListener(this);
		// レビューを書く
		Button btnReview = (Button) findViewById(R.id.btn_review);
		btnReview.setOnClickListener(this);
		
		
		///// ↓テーマストアリンク
		// 他のテーマをみる
		RelativeLayout otherTheme = (RelativeLayout) findViewById(R.id.themepack_other_theme_layout);
		otherTheme.setOnClickListener(this);

		// iCORON
		RelativeLayout icon = (RelativeLayout) findViewById(R.id.themepack_icon_layout);
		icon.setOnClickListener(this);
		
		//人気アプリ(実際はおすすめアプリ)のアイコンとタイトルはsetupRecommendViewで設定している。
		
		///// ↑テーマストアリンク		
		
		//人気アプリ
		RelativeLayout widgely = (RelativeLayout) findViewById(R.id.themepack_widgely_layout);
		widgely.setOnClickListener(this);
		
		// おすすめアプリ
		RelativeLayout recomend = (RelativeLayout) findViewById(R.id.themepack_recomend_layout);
		recomend.setOnClickListener(this);
		
	}  
	private void setupRecommendView(){
		// These views belong to the main layout; both branch methods return early if either one is
		// null, which leaves the recommendation URLs empty.
		ImageView icView =  (ImageView) findViewById(R.id.themepack_widgely_icon);
		TextView titleView = (TextView) findViewById(R.id.themepack_widgely_title);
		
		// ローカライズ(国ごと処理)
		if(!Locale.getDefault().equals( Locale.JAPAN)) {
			setupRecommendViewOverseas(icView, titleView);
			return;
		}else{
			setupRecommendViewJp(icView, titleView);
		}
	}
	private void setupRecommendViewJp(ImageView icView, TextView titleView) {
		if(icView == null || titleView == null) return;
		
		Resources res = getResources();
		
		// Picks the first candidate that is not installed, in the order WIDGELY, COLETTO, SELENE;
		// if all three are installed, the PETACAL entry is used whether or not it is installed.
		// For example, with only WIDGELY installed, the slot shows the COLETTO entry.
		if(!findInstallApp(WIDGELY_PACKAGE)){
			mRecommendAppUrl = res.getString(R.string.widgely_url);
			mRecommendAppUrlAlt = res.getString(R.string.widgely_url_alt);
			icView.setImageResource(R.drawable.ic_widgely);
			titleView.setText(res.getString(R.string.widgely_title));
			
		}
		else 
		if(!findInstallApp(COLETTO_PACKAGE)){
			mRecommendAppUrl = res.getString(R.string.coletto_url);
			mRecommendAppUrlAlt = res.getString(R.string.coletto_url_alt);
			icView.setImageResource(R.drawable.ic_coletto);
			titleView.setText(res.getString(R.string.coletto_title));
			
		}
		else
		if(!findInstallApp(SELENE_PACKAGE)){
			mRecommendAppUrl = res.getString(R.string.selene_url);
			mRecommendAppUrlAlt = res.getString(R.string.selene_url_alt);
			icView.setImageResource(R.drawable.ic_selene);
			titleView.setText(res.getString(R.string.selene_title));
			
		}
		else{
			mRecommendAppUrl = res.getString(R.string.petacal_url);
			mRecommendAppUrlAlt = res.getString(R.string.petacal_url_alt);
			icView.setImageResource(R.drawable.ic_petacal);
			titleView.setText(res.getString(R.string.petacal_title));
		}
		
	}	
	
	private void setupRecommendViewOverseas(ImageView icView, TextView titleView) {
		if(icView == null || titleView == null) return;
		
		Resources resources = getResources();
		
		// Works like the Japanese list but without the WIDGELY candidate: with COLETTO installed
		// and SELENE not, the SELENE entry is used.
		if(!findInstallApp(COLETTO_PACKAGE)){
			mRecommendAppUrl = resources.getString(R.string.coletto_url);
			mRecommendAppUrlAlt = resources.getString(R.string.coletto_url_alt);
			icView.setImageResource(R.drawable.ic_coletto);
			titleView.setText(resources.getString(R.string.coletto_title));
			
		}
		else
		if(!findInstallApp(SELENE_PACKAGE)){
			mRecommendAppUrl = resources.getString(R.string.selene_url);
			mRecommendAppUrlAlt = resources.getString(R.string.selene_url_alt);
			icView.setImageResource(R.drawable.ic_selene);
			titleView.setText(resources.getString(R.string.selene_title));
			
		}else{
			mRecommendAppUrl = resources.getString(R.string.petacal_url);
			mRecommendAppUrlAlt = resources.getString(R.string.petacal_url_alt);
			icView.setImageResource(R.drawable.ic_petacal);
			titleView.setText(resources.getString(R.string.petacal_title));
		}

	}
	
	///// テーマストアリンク及び各アプリリンク(iCORON,人気アプリ、おすすめアプリ)の設定
	
	private void startHomeeThemeStore(){
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(THEME_STORE_URL));
		// FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task, and a failed start, such as
		// having no browser, is ignored.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try{
		startActivity(i);
		}catch(Exception e){
		}
	}
	
	private void startRecommendWeb(){
		Resources res = getResources();
		
		// The target URL comes from a string resource, so it can differ per locale.
		String url = res.getString(R.string.recommend_apps_url);
		
		Uri uri = Uri.parse(url);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try{
		startActivity(i);
		}catch(Exception e){
		}	
	}
	
	private void startIcoron(){
		// When the app is installed, it is started by explicit class name. finish runs only after
		// startActivity returns, so a failed start keeps this screen open.
		if (!findInstallApp(ICORON_PACKAGE)) {
			startIcoronGooglePlay();
		} else {
			Intent i = new Intent();
			i.setClassName(ICORON_PACKAGE, ICORON_CLASS_NAME);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(i);				
				finish();
			} catch ( Exception e ) {
			}
		}
	}
	
	private void startIcoronGooglePlay(){
		// The market: URI is tried first, and any exception from it, not just a missing store,
		// switches to the https URL. In both cases finish runs only after a successful start.
		Intent i = new Intent( Intent.ACTION_VIEW, Uri.parse( ICORON_GOOGLE_PLAY ) );
		i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(i);
			finish();
		} catch ( Exception e ) {
			
			i = new Intent( Intent.ACTION_VIEW, Uri.parse( ICORON_GOOGLE_PLAY_ALT ) );
			i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
			try { //URIからアクティビティを起動してGooglePlayストアを開く
				startActivity(i);
				finish();
			} catch ( Exception e2 ){
				//万が一ケータイにGooglePlayストアがインストールされていない場合は無視
			}
		}
	}
	
	private void setThisTheme(){
		String pkg = getPackageName();

		// テーマ適用イベントを計測
		try{
			// Failures while logging this analytics event are caught here, so the broadcast below
			// still runs.
			Map<String,String> map = new HashMap<String, String>();
			map.put("onClick_Theme_Change", pkg);
			FlurryAgent.onEvent("onClick_Theme_Change", map );
		}catch(Exception e){

		}

		// The broadcast has no package or component, so it reaches every receiver registered for
		// SET_THEME_INTENT.
		Intent broadcast = new Intent(SET_THEME_INTENT);
		broadcast.putExtra(SET_THEME_TIME, System.currentTimeMillis());
		broadcast.putExtra(SET_THEME_PACKAGE_NAME,pkg);
		sendBroadcast(broadcast);

		//Homeeのホーム画面を起動
		Intent intent = new Intent(); 
		intent.setAction(Intent.ACTION_MAIN);  
		intent.addCategory(Intent.CATEGORY_HOME);
		// This is an explicit component in HOMEE_PACKAGE. If it is absent, startActivity throws,
		// and the catch in onClick means finish and the process kill below never run.
		ComponentName name = new ComponentName(HOMEE_PACKAGE,  "com.privinex.launcher2.Launcher");
		intent.setComponent(name); 
		startActivity(intent);  
		
		finish();
		
	    // Ends this app's process right after finish, so nothing after this line runs.
	    android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	private void startRecommendAppPlayStore(){
		// If the slot holds the PETACAL entry and that app is installed, the app is opened
		// directly. Otherwise the stored store URL is opened, and on any failure errRecommendApp
		// tries the Alt URL.
		final String petacal_url = getResources().getString(R.string.petacal_url);
        
		// petacalは個別処理
		if(startRecommendApp(petacal_url)) return;
		
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mRecommendAppUrl));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try{
		startActivity(i);
		}catch(Exception e){
			errRecommendApp();
		} 
	}

	private boolean startRecommendApp(String url){
		// A null or empty resource string turns off the direct launch.
		if(isInvalidStr(url)) return false;
		
		// Compares by value against the PETACAL URL, so this matches only when a selection method
		// chose that entry. getLaunchIntentForPackage may return null; the resulting exception is
		// caught and false is returned, so the store page opens instead.
		if(mRecommendAppUrl.equals(url)) {
			if(findInstallApp(PETACAL_PACKAGE)){
				try{
					Intent intent = getPackageManager().getLaunchIntentForPackage(PETACAL_PACKAGE);
					intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
					startActivity(intent);
					return true;
				}catch(Exception e){
				}
			}
		}
		
		return false;
	}
	
	private void errRecommendApp(){
		Intent i;
		// Last fallback for the recommendation link; if this also fails, nothing is shown.
		i = new Intent(Intent.ACTION_VIEW, Uri.parse(mRecommendAppUrlAlt));
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try{
		startActivity(i);
		}catch(Exception e2){
		}
	}
	
	// Google Playでこのテーマパックのページを開く
	private void launchReview() {
		Resources res = getResources();
		String pkg = getPackageName();
		try { // GooglePlay起動
			// The URL is the resource prefix followed by this package name. Only
			// ActivityNotFoundException triggers the alternate prefix; any other exception ends
			// the method with nothing opened.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(res.getString(R.string.own_play_url_header)+pkg));
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {//GooglePlayストアが無ければURIからGooglePlayを開く
			Intent intent = new Intent(Intent.ACTION_VIEW,  Uri.parse(res.getString(R.string.own_play_url_alt_header)+pkg));
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(intent);
			} catch ( Exception e2 ) {
			}
		} catch ( Exception ee ) {
		}
	}
	/*-
	 * 例外系
	 */
	///// Homeeがインストールされていない時用
	private void setupViewsNoHomee(){
		setContentView(R.layout.not_homee_dialog);
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		TextView note = (TextView) findViewById(R.id.not_homee_message);
		//文字列中の改行をhtmlの改行(<br />)に変換
		note.setText(Html.fromHtml(getString(R.string.not_homee_message).replace(System.getProperty("line.separator"), "<br />")));
		Button btn_ok = (Button) findViewById(R.id.ok_button);
		btn_ok.setOnClickListener(this);		
	}
	
	/**
	 * Google PlayのHomeeのページを開いてプロセスを終了する
	 */

	private void launchHomeePlay(){
		
        try {  //GooglePlayストア起動
            // Because finish is called first, the store is started from the application context,
            // and a non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            finish();
            Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( HOMEE_GOOGLE_PLAY ) );
	        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
            
        } catch ( ActivityNotFoundException e ) {//GooglePlayストアが無ければURIからGooglePlayを開く
        	
          // The https page is tried only when no activity handles the market: URI.
          Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( HOMEE_GOOGLE_PLAY_ALT) );
	      intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
              getApplicationContext().startActivity(intent);
          } catch ( Exception e2 ){
          }
            
        } catch ( Exception e ){
        }
		
			// Runs on every path, even when neither store page could be opened.
			android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 利用規約のダイアログ
	 */
	@TargetApi( Build.VERSION_CODES.HONEYCOMB ) 
	private void buildPolicyDialogFragment(){
		try{
			FragmentManager manager = this.getFragmentManager();
			PolicyDialogFragment dialog = new PolicyDialogFragment();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(dialog, TAG);
			// commitAllowingStateLoss avoids the IllegalStateException that commit throws once
			// state has been saved; in that case the added dialog may not come back on restore.
			transaction.commitAllowingStateLoss();

		}catch(Exception e){
		}

	}
	/**
	 * Declared as a public static class with a public no-argument constructor, which the framework
	 * needs to recreate the fragment after a configuration change.
	 */
	@SuppressLint("ValidFragment")
	public static class PolicyDialogFragment extends DialogFragment{
		@TargetApi( Build.VERSION_CODES.HONEYCOMB ) 
		public PolicyDialogFragment(){
			super();
		}
		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState){

			Resources res = getResources(); 

			String title = res.getString(R.string.policy);
			String close = res.getString(R.string.close);

			ViewGroup layout = (ViewGroup) getActivity().findViewById(R.id.policy_layout_root);

			View root = LayoutInflater.from(getActivity()).inflate(R.layout.use_policy_dialog_layout, layout); 

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(title);
			builder.setView(root);
			// Close is the only button, and it cancels the dialog through the shared
			// cancelListener.
			builder.setNegativeButton(close, cancelListener);

			AlertDialog dialog = builder.create();

			return dialog;	
		}
	}
	
	/*-*/
	private final View.OnClickListener getShareClickListener(){
		View.OnClickListener l = new View.OnClickListener(){
			@Override
			public void onClick(View v){
			    // One listener serves all four share rows and routes by view id.
			    int id = v.getId();
			    
			    if(R.id.share_other==id){
			    	 selectShareApplication();
			    }else if(R.id.share_line==id){
			    	shareWithLINE();
			    }else if(R.id.share_twitter==id){
			    	shareWithTwitter();
			    }else if(R.id.share_facebook==id){
			    	shareWithFacebook();
			    }		
			}
		};
		return l;	
	}
	private void setupShareAppViews(){
		// Unlike the recommendation setup, these lookups are not null-checked, so this method must
		// run after setupViews has set the main layout.
		final View.OnClickListener l = getShareClickListener();
		
		// twitter
		RelativeLayout r = (RelativeLayout) findViewById(R.id.share_twitter );
		r.setOnClickListener(l);
		// faceboook
		 r = (RelativeLayout) findViewById(R.id.share_facebook );
		r.setOnClickListener(l);
		// line
		 r = (RelativeLayout) findViewById(R.id.share_line );
		r.setOnClickListener(l);
		// その他
		 r = (RelativeLayout) findViewById(R.id.share_other );
		 r.setOnClickListener(l);
	
	}

	/**
	 * Each direct share method shows this when its target app is not installed; the dialog closes
	 * by back press as well as by the Close button.
	 */
	private void buildAlertDialog(){
		Resources res = getResources(); 

		String title = res.getString(R.string.not_install_err_title);
		String msg = res.getString(R.string.not_install_err_msg);
		String close = res.getString(R.string.close);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(msg);
		alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialogBuilder.setNegativeButton(close, cancelListener);
		alertDialogBuilder.setCancelable(true);

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	private void shareWithTwitter(){
		Resources res = getResources();

		if(!findInstallApp(TWITTER_PACKAGE)){
			buildAlertDialog();
		}else{
			Intent intent = new Intent(Intent.ACTION_SEND, null); 
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			// Attaches the preview drawable as an android.resource URI and grants read permission
			// on it. The type falls back to text/plain only if building that URI throws
			// NullPointerException.
			try{
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_STREAM, this.getShareImageURI());
			}catch(NullPointerException e){
				intent.setType("text/plain");
			}
			// The text is the store URL followed by two newlines and a hashtag.
			intent.putExtra(Intent.EXTRA_TEXT,getShareURL() + "\n\n#Homee");  	

			// Restricting the intent to TWITTER_PACKAGE skips the chooser, and a failed start
			// shows login_err.
			intent.setPackage(TWITTER_PACKAGE);

			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
			try{
				startActivity(intent);
			}catch(Exception e){
				showToast(res.getString(R.string.login_err));
			}
		}  
	}

	private void shareWithFacebook(){
		Resources res = getResources();
		if(!findInstallApp(FACEBOOK_PACKAGE)){
			buildAlertDialog();
		}else{
			String activityClassName = null;
			PackageManager packageManager = getPackageManager();
			if(packageManager != null){
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");

				// Uses the first activity in FACEBOOK_PACKAGE that accepts a text/plain
				// ACTION_SEND and targets that component explicitly; if none matches or the start
				// fails, login_err is shown.
				List<ResolveInfo> appInfoList = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
				for(ResolveInfo info : appInfoList){
					ActivityInfo activityInfo = info.activityInfo;
					if(activityInfo.packageName.equals(FACEBOOK_PACKAGE)){
						activityClassName = activityInfo.name;
						break;
					}
				}
				if(activityClassName == null){
					showToast(res.getString(R.string.login_err));
					return;
				}
				ComponentName comp = new ComponentName(FACEBOOK_PACKAGE,activityClassName);
				intent.setComponent(comp).putExtra(Intent.EXTRA_TEXT, getShareURL());
				try{
					startActivity(intent);
				}catch(Exception e){
					showToast(res.getString(R.string.login_err));
				}
			}else{
				showToast(res.getString(R.string.login_err));
			}
		}
	}

	private void shareWithLINE(){
		Resources res = getResources();  	
		if(!findInstallApp(LINE_PACKAGE)){
			buildAlertDialog();
		}else{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("line://msg/text/" + this.getShareURL()));
			intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
			try{
				startActivity(intent);
			}catch(Exception e){
				showToast(res.getString(R.string.login_err));
			}
		}
	}

	private void selectShareApplication(){

		// Unlike the direct share methods, this shows the system chooser over every app that
		// accepts a text/plain ACTION_SEND, so no install check is needed.
		Intent intent = new Intent(Intent.ACTION_SEND, null); 
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, getShareURL());
		intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Resources res = getResources();
		try{
			startActivity(Intent.createChooser(intent, res.getString(R.string.share)));
		}catch(Exception e){
			// どこのアプリにも共有できなくなるので起きたとしても沈黙
		}
	}

	
	private String getShareURL(){
		String refer = "homee_thshare";
		String shareURL = "https://play.google.com/store/apps/details?id="+getPackageName()+"&referrer="+ refer;
		return shareURL;
	}

	private Uri getShareImageURI(){
		String uri = "android.resource://" + getPackageName()+"/drawable/theme_preview_dialog";
		return Uri.parse(uri);
	}
	
	/*---以下ユーティリティ系---*/
	private boolean isInvalidStr(String str){
		// startRecommendApp and showToast use this to skip null or empty resource strings.
		if((str==null)||(str.length() == 0) ) return true;
		else return false;
	}
	
	private boolean findInstallApp(String lookApp){    // インストールされてるか検索
		
		PackageManager pm = getPackageManager();
		if(pm == null)return false; 
		
		// Scans every installed application's package name in order. A null package manager, a
		// null list or an empty list all count as not installed.
		List<ApplicationInfo> apps = pm.getInstalledApplications(0);
		if(apps==null)return false;
		
		final int N = apps.size();
		if(N == 0)return false;
		
		for (int i = 0; i < N; i++) {
			ApplicationInfo appInfo = apps.get(i);
			String packageName = appInfo.packageName;
			
			if(packageName.equals(lookApp)) {
				return true;
			}
		}
		return false;
	}	

	//  トーストだす簡単処理
	private void showToast(String str){
		// Null or empty messages are skipped, and any exception while showing the toast is
		// ignored.
		if(!isInvalidStr(str)){
			try{
				Toast.makeText(MainActivity.this, str, Toast.LENGTH_LONG).show();
			}catch(Exception e){

			}
		}
	}
	
	/*-*/
	private void setup3rdParty(){
		// onCreate calls this before any layout is set, so the crash reporter is initialised
		// before view setup begins.
		setUpCrittercism();
		setupFlurry();
		
	}
	
	/*-
	 * Crittercism関係
	 */
	private void setUpCrittercism(){
		
		Resources res = getResources();
		
		JSONObject config = new JSONObject();
		try {
			// The config key comes from a string resource and its value is the isCrittercism flag;
			// if put throws, initialisation still runs with an empty config.
			config.put(res.getString(R.string.criittercism_config_put), isCrittercism);
		} catch (JSONException e) {
		}
		if(isCrittercism){
			// Initialises with the application context and an API id taken from resources.
			Crittercism.init(getApplicationContext(),  res.getString(R.string.crittercism_apiId), config);
		}
		
	}
	/*-
	 * Flurry関係
	 */
	private void setupFlurry(){
		// AsyncTaskクラスを読み込んでおく
		try {
			// Class.forName initialises AsyncTask on the calling thread, which is the UI thread
			// because this runs from onCreate, before the analytics session opens in onStart.
			Class.forName("android.os.AsyncTask");
		} catch (Exception e) {
		}
	}
	/**
	 * flurry測定開始
	 */
	private void setFlurry(){
		if(isFlurry)FlurryAgent.onStartSession(this, getString(R.string.flurry_apiId));
	}
	/**
	 * flurry測定終了
	 */		
	private void endFlurry(){
		if(isFlurry)FlurryAgent.onEndSession(this);
	}
}
