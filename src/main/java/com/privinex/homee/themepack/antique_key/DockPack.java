/*
 * Activity whose onCreate only calls the platform version; it sets no layout and handles no input.
 */
package com.privinex.homee.themepack.antique_key;

import android.app.Activity;
import android.os.Bundle;

public class DockPack extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }
}
