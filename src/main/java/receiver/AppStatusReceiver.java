/*
 * Logs each broadcast it receives and calls ServiceStarter.start with the context, without reading
 * the intent's action or extras.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.CommonUtils;

import service.ServiceStarter;

public class AppStatusReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		CommonUtils.log('i',"XG--->AppStatusReceiver.onReceive.");
		ServiceStarter.start(context);
	}

}
