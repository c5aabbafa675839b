// Stand-in for the Xiaoneng chat screen: a plain screen with a head bar (back, title, finish) and a
// notice that no customer-service chat is reachable here.
package cn.xiaoneng.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uicore.ChatSessionData;
import cn.xiaoneng.uicore.XNSDKUICore;

public class ChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XNSDKUICore.getInstance().setCurrentChatSessionData(new ChatSessionData());
        final Ntalker.HeadBar headBar = Ntalker.getExtendInstance().chatHeadBar();

        LinearLayout bar = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(v -> {
            if (headBar.backListener != null) {
                headBar.backListener.setBackButtonListener();
            }
            finish();
        });
        TextView title = new TextView(this);
        String text = getIntent().getStringExtra("title");
        title.setText(text == null || text.isEmpty() ? "在线客服" : text);
        title.setGravity(Gravity.CENTER);
        Button close = new Button(this);
        close.setText("结束");
        close.setOnClickListener(v -> {
            if (headBar.finishListener != null) {
                headBar.finishListener.setFinishButtonListener();
            }
            finish();
        });
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(close);

        TextView notice = new TextView(this);
        notice.setText("客服暂时无法连接，请稍后再试");
        notice.setGravity(Gravity.CENTER);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(notice, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
