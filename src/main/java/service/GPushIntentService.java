/*
 * Receives callbacks from the com.igexin push SDK by overriding GTIntentService. A transmitted
 * message has its payload turned into a string and forwarded to MainActivity as the push_msg extra
 * with push.type 1. A reported client id is stored under gt_cid, and the stored userid is bound as
 * the alias. The other callbacks only log.
 */
package service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import common.CommonUtils;
import common.PrefsUtils;

import entryView.MainActivity;

import manage.AppCore;

public class GPushIntentService extends GTIntentService {
	@Override
	public void onReceiveServicePid(Context context, int pid) {
		android.util.Log.d("GTIntentService", "call onReceiveServicePid = "
				+ pid);
		CommonUtils.log('i', "GPushIntentService -- onReceiveServicePid" + pid);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		CommonUtils.log('i', "GPushIntentService -- onReceiveMessageData" + msg);
		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();

		String pkg = msg.getPkgName();
		String cid = msg.getClientId();

		CommonUtils.log('i', "GPushIntentService -- onReceiveMessageData" + msg);

		String data = null;
		if (payload == null) {
			CommonUtils.log('i', "GPushIntentService -- onReceiveMessageData"
					+ data);
		} else {
			// new String(byte[]) decodes with the platform default charset; a null payload leaves
			// data null, and MainActivity then gets a null push_msg extra.
			data = new String(payload);
			CommonUtils.log('i', "GPushIntentService -- onReceiveMessageData"
					+ data);
		}

		Intent intent = new Intent(context, MainActivity.class);
		// NEW_TASK is required because the context is a service, not an activity; CLEAR_TOP closes
		// any activities above an existing MainActivity so the intent reaches it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("push_msg", data);
		intent.putExtra("push.type", 1);
		context.startActivity(intent);
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		PrefsUtils.putString(AppCore.appContext,
				"gt_cid", clientid);
		// mUserId is null if no userid was ever stored, and is passed to bindAlias as it is.
		String mUserId = PrefsUtils.getString(AppCore.appContext, "userid", null);
		PushManager.getInstance()
				.bindAlias(this, mUserId, "abc_9246");
		CommonUtils.log('i', "clientid -- onReceiveClientId:" + clientid);
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		android.util.Log.e("GTIntentService", "call onReceiveOnlineState = "
				+ online);
		CommonUtils
				.log('i', "GPushIntentService -- onReceiveOnlineState" + online);
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
		android.util.Log.e("GTIntentService", "call onReceiveCommandResult = "
				+ msg.getAction());
		CommonUtils
				.log('i', "GPushIntentService -- onReceiveCommandResult" + msg.getAction());
	}
}
