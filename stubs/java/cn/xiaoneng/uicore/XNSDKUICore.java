// Stand-in for the Xiaoneng chat UI core: the session of the last opened chat screen, if any.
package cn.xiaoneng.uicore;

public class XNSDKUICore {
    private static final XNSDKUICore instance = new XNSDKUICore();

    private ChatSessionData current;

    public static XNSDKUICore getInstance() {
        return instance;
    }

    public ChatSessionData getCurrentChatSessionData() {
        return current;
    }

    public void setCurrentChatSessionData(ChatSessionData data) {
        current = data;
    }
}
