/*
 * Reports where an install came from: each intent handed to this IntentService carries a referrer
 * string extra, which is sent as a Flurry "Theme_Referrer" event. onCreate starts Crittercism
 * before any intent is handled, and one string resource names both the intent extra and the event
 * parameter.
 */
package com.privinex.homee.themepack.antique_key;

import android.app.IntentService;
import android.content.Intent;

import com.crittercism.app.Crittercism;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferrerService extends IntentService {

	private String mReferrer = "";

	public ReferrerService() {
		super("ReferrerService");
	}

	public ReferrerService( String name ) {
		super( name );
	}

	@Override
	public void onCreate() {
		super.onCreate();
		JSONObject settings = new JSONObject();
		try {
			settings.put( getResources().getString( R.string.criittercism_config_put ), true );
		} catch ( JSONException e ) {
		}
		Crittercism.init( getApplicationContext(), getResources().getString( R.string.crittercism_apiId ), settings );
	}

	@Override
	protected void onHandleIntent( final Intent intent ) {
		if ( intent != null ) {
			// getStringExtra yields null when the extra is absent, and in that case sendReferrer
			// reports nothing.
			mReferrer = intent.getStringExtra( getResources().getString( R.string.intent_referrer ) );
			sendReferrer();
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopSelf();
	}

	private void sendReferrer() {
		// There are three cases: a non-empty referrer is sent as given, an empty one is replaced
		// by a fixed label, and null sends no event.
		if ( mReferrer != null && !( mReferrer.equals( "" ) ) ) {
			Map<String, String> param = new HashMap<String, String>();
			param.put( getResources().getString( R.string.intent_referrer ), mReferrer );
			FlurryAgent.onEvent( "Theme_Referrer", param );
		} else if ( mReferrer != null && ( mReferrer.equals( "" ) ) ) {
			// No referrer given; assume the install came from the store
			mReferrer = "Maybe_PlayStore";
			Map<String, String> param = new HashMap<String, String>();
			param.put( getResources().getString( R.string.intent_referrer ), mReferrer );
			FlurryAgent.onEvent( "Theme_Referrer", param );
		}
	}
}
