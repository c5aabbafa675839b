// Stand-in for the Xiaoneng chat head bar back-button listener.
package cn.xiaoneng.uiapi;

public interface XNBackButtonListener {
    void setBackButtonListener();
}
