// Stand-in for the Xiaoneng chat head bar finish-button listener.
package cn.xiaoneng.uiapi;

public interface XNFinishButtonListener {
    void setFinishButtonListener();
}
