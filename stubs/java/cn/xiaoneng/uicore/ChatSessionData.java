// Stand-in for the Xiaoneng chat session state.
package cn.xiaoneng.uicore;

public class ChatSessionData {
    public int _unReadMsgNum;
}
