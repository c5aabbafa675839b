// Stand-in for the Xiaoneng (Ntalker) chat SDK: there is no chat service here; startChat opens the
// plain chat screen, no chat events come to the listener, and the setting and conversation lists
// start empty (no chat service fills them).
package cn.xiaoneng.uiapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.xiaoneng.coreapi.ChatParamsBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Ntalker {
    private static final Ntalker instance = new Ntalker();

    private final HeadBar headBar = new HeadBar();
    private final Conversation conversation = new Conversation();
    private final List<Object> settingInfoList = new ArrayList<>();

    public static Ntalker getInstance() {
        return instance;
    }

    public static Ntalker getBaseInstance() {
        return instance;
    }

    public static Ntalker getExtendInstance() {
        return instance;
    }

    public int startChat(Context context, String settingId, String groupName, ChatParamsBody body, Class<?> chatActivity) {
        Intent intent = new Intent(context, chatActivity);
        intent.putExtra("settingid", settingId);
        intent.putExtra("title", body != null && body.startPageTitle != null ? body.startPageTitle : groupName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return 0;
    }

    public void login(String userId, String userName, int userLevel) {
    }

    public void logout() {
    }

    public void setSDKListener(XNSDKListener listener) {
    }

    public List<Object> getSettingInfoList() {
        return settingInfoList;
    }

    public Conversation conversation() {
        return conversation;
    }

    public HeadBar chatHeadBar() {
        return headBar;
    }

    public static class Conversation {
        private final List<Map<String, Object>> list = new ArrayList<>();

        public List<Map<String, Object>> getList() {
            return list;
        }
    }

    public static class HeadBar {
        public XNBackButtonListener backListener;
        public XNFinishButtonListener finishListener;

        public void setOnBackButtonClickListener(XNBackButtonListener listener) {
            backListener = listener;
        }

        public void setOnFinishButtonClickListener(XNFinishButtonListener listener) {
            finishListener = listener;
        }
    }
}
