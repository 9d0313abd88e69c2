/*
 * Activity whose onCreate only calls the platform version, adding no layout or behavior.
 */
package com.privinex.homee.themepack.antique_key;

import android.app.Activity;
import android.os.Bundle;

public class IconPack extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
}
