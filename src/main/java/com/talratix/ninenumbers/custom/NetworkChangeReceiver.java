/*
 * Checks network connectivity through NetworkUtil each time the receiver gets a broadcast.
 */
package com.talratix.ninenumbers.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talratix.ninenumbers.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(final Context context, final Intent intent) {
		boolean status = NetworkUtil.isConnected(context);
    	if (status) {
    	}
 
	}
}
