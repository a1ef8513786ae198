/*
 * Shows the how-to-play screen from its layout and sends one analytics event each time the screen
 * is created.
 */
package com.talratix.ninenumbers;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;

public class HowToPlay extends Activity {
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtoplay);
        //Start Google Analytics
        NineNumbersApplication.tracker().send(new HitBuilders.EventBuilder("NasilOynanir", "Open")
                .setLabel("Nasıl Oynanır Ekranı")
                .build());
    }



}
