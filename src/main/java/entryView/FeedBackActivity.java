/*
 * Shows the feedback form: the user picks a feedback type from a grid of tags, types content and
 * optional contact details, and submits them to ApiClient.createReport. The tag grid is built in
 * code from stored tags, or from a built-in list when none are stored. A submission opens a
 * loading dialog and passes a FeedbackResponseCallback bound to this activity. Message 201 on the
 * handler closes that dialog and shows a success or failure notice. A rightward swipe on the root
 * layout closes the screen.
 */
package entryView;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Message;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import api.ApiClient;

import com.xg.bjkjby.R;

import common.AppInfo2;
import common.CommonUtils;
import common.CommonUtils2;
import common.DeviceInfoUtils;
import common.PrefsUtils;

import cache.ChildMenuStore;

import entryView.base.BaseActivity;

import java.util.ArrayList;

import javaBean.ViewFinder;

import manage.AppCore;

/**
 * 说明：意见反馈提交界面
 */
@SuppressLint("InflateParams")
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	// //待提交的字段＊＊＊＊＊＊＊＊＊＊＊
	EditText contentInput = null;
	EditText contactInput = null;
	/**
	 * Submission is refused while this is empty, so a tag has to be chosen before anything is
	 * sent.
	 */
	String feedbackType = null;// 反馈内容的类型
	// ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊

	private boolean isSubmitting = false;
	/**
	 * Set the first time the contact field is found empty, so the next tap on submit goes through
	 * without asking again.
	 */
	private boolean confirmShown = false; // 弹出过一次确认提交的信息就不在弹出了

	private String qqNumber = null;// QQ号
	private ChildMenuStore userInfo = null;
	private LinearLayout rootLayout = null;
	private LinearLayout tagsLayout = null; // 填充标签的Layout
	View cachedView = null;// 缓存的View

	private TextView feedTipsText, typeTipsText = null;

	/**
	 * Handles two messages. 201 carries the submit result in arg1. 203 hides the type hint.
	 */
	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		switch (msg.what) {
		// The loading dialog opened on submit is closed first. arg1 equal to 100 shows the success
		// notice, and any other value shows the failure notice.
		case 201:
			onCloseDialog();
			if (msg.arg1 == 100)
				showSuccessDialog();
			else
				showFailureDialog();
			break;
		case 203:
			// 0 is View.VISIBLE, so the hint is hidden only while it is showing.
			if (typeTipsText != null && typeTipsText.getVisibility() == 0) {
				typeTipsText.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		userInfo = AppCore.appConfig;
		// Without app config the screen closes before any view is bound or any listener is
		// attached.
		if (userInfo == null) {
			finish();
			return;
		}
		rootLayout = (LinearLayout) ViewFinder.find(this, R.id.layout_feedback_root);
		rootLayout.setOnTouchListener(this);
		TextView titleText = (TextView) ViewFinder.find(this, R.id.text_title);
		titleText.setText(R.string.str_feedback);
		contentInput = (EditText) ViewFinder.find(this, R.id.edittext_input_content);
		contactInput = (EditText) ViewFinder.find(this, R.id.edittext_input_contact);
		Button submitBtn = (Button) ViewFinder.find(this, R.id.button_submit);
		Button cancelBtn = (Button) ViewFinder.find(this, R.id.button_cancel);
		cancelBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
		qqNumber = "12345678";
		TextView qqText = (TextView) ViewFinder.find(this, R.id.text_qq_label);
		qqText.setText(qqNumber);
		TextPaint textPaint = qqText.getPaint();
		// Underlines the QQ number, which is tapped to copy it.
		textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		qqText.setOnClickListener(this);
		typeTipsText = (TextView) ViewFinder.find(this, R.id.textview_feedback_type_tips);
		feedTipsText = (TextView) ViewFinder.find(this, R.id.textview_feed_tips);
		// The hint text is read from preferences under "cue", with a built-in default, and
		// URL-decoded before display. When it is empty the layout's own text stays.
		String cue = PrefsUtils.getString(this, "cue",
				"微信搜索“example-shop”，关注示例商城微信公众号\\n在线客服及时解决您的疑问");
		if (!CommonUtils.isEmpty(cue)) {
			cue = CommonUtils2.decodeUrl(cue);
			feedTipsText.setText(cue);
		}
		loadFeedbackTags();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cachedView = null;
		userInfo = null;
	}

	/**
	 * Closes the screen on a quick rightward swipe. Positions are raw screen coordinates kept
	 * across events, and the velocity tracker is fed on every event and recycled on ACTION_UP.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		createVelocityTracker(event);
		CommonUtils.log('i', "XG--->CommonActivity,onTouch,start");
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDown = event.getRawX();
			yDown = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			xMove = event.getRawX();
			yMove = event.getRawY();
			int xDistance = (int) (xMove - xDown);
			int yDistance = (int) Math.abs((yMove - yDown));
			int speed = getScrollVelocity();
			// All three limits must hold. For example, down at x=100 and a move to x=300 gives 200
			// > 150, which finishes the screen if the speed is over 200 and vertical drift is
			// under 80. A leftward swipe gives a negative distance and never finishes.
			if (xDistance > 150 && speed > 200 && yDistance < 80) {
				finish();
			}
			break;
		case MotionEvent.ACTION_UP:
			recycleVelocityTracker();
			break;
		}
		// Always consuming the event keeps the MOVE and UP events of the same gesture coming to
		// this listener.
		return true;
	}

	/**
	 * 说明：按钮点击事件
	 * 
	 * @param view
	 *            ：被点击的View
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.imageview_back:
			onBackPressed();
			break;
		case R.id.button_submit:
			String content = contentInput.getEditableText().toString();
			String contact = contactInput.getEditableText().toString();

			// Checks run in order: type, then content, then contact. Only the first failing check
			// is reported.
			if (!!CommonUtils.isEmpty(feedbackType)) {
				CommonUtils.showToast(this, getString(R.string.str_choose_feedback_type));
			} else if (CommonUtils.isEmpty(content)) {// 判空，内容为空是不允许提交的
				CommonUtils.showToast(this, getString(R.string.str_empty_warnning));
			} else if (!confirmShown && CommonUtils.isEmpty(contact)) {
				confirmShown = true;
				showConfirmDialog();// 联系方式为空的话给出确认框
			} else {
				// 提交反馈信息
				onShowLoadingDialog(R.layout.dlg_loading_layout);
				submitFeedback(feedbackType, contact, content);
			}
			break;

		case R.id.button_cancel:
			onBackPressed();
			break;

		case R.id.text_qq_label:
			CommonUtils.showToast(this, getString(R.string.str_copy_that));
			CommonUtils.copyToClipboard(qqNumber, getBaseContext()); // 复制
			break;
		default:
			break;
		}
	}

	// ---------------------- 提交反馈的临时弹框 --------------------

	/**
	 * 说明：提交成功后的提示框
	 */
	final void showSuccessDialog() {
		// Uses the notice layout with its own texts unchanged. The failure notice below uses the
		// same layout but replaces the title, body and button text.
		onInitDialog(false);
		currentDialog.setContentView(R.layout.dlg_feedback_notice);
		currentDialog.show();
		Button okButton = (Button) currentDialog
				.findViewById(R.id.dlg_btn_action);
		okButton.setOnClickListener(new FeedBackDialogBackListener(this));
	}

	/**
	 * 说明：提交失败后的提示框
	 */
	final void showFailureDialog() {
		onInitDialog(false);
		currentDialog.setContentView(R.layout.dlg_feedback_notice);
		currentDialog.show();
		TextView noticeTitle = (TextView) currentDialog
				.findViewById(R.id.dlg_title_text);
		TextView noticeContent = (TextView) currentDialog
				.findViewById(R.id.dlg_content_text);
		noticeTitle.setText(R.string.str_upload_failed);
		noticeContent.setText(R.string.str_feedback_failed_content);
		Button button = (Button) currentDialog.findViewById(R.id.dlg_btn_action);
		button.setText(R.string.str_i_know);
		button.setOnClickListener(new FeedBackCloseListener(this));
	}

	/**
	 * 说明：是否确认提交反馈的Dialog
	 */
	private void showConfirmDialog() {
		// Shown when the contact field is empty. The yes button submits through
		// SubmitFeedbackListener and the no button only closes the dialog.
		onInitDialog(false);
		currentDialog.setContentView(R.layout.dlg_feedback_confirm);
		currentDialog.show();
		Button leftButton = (Button) currentDialog.findViewById(R.id.dlg_btn_no);
		Button RightButton = (Button) currentDialog.findViewById(R.id.dlg_btn_yes);
		RightButton.setOnClickListener(new SubmitFeedbackListener(this));
		leftButton.setOnClickListener(new CloseDialogFocusListener(this));
	}

	// ----------------- 以下是动态初始化标签 -----------------

	/**
	 * 说明：加载反馈标签
	 */
	private void loadFeedbackTags() {
		ArrayList<String> labels = null;
		labels = CommonUtils.getFeedbackTags(this);
		String[] defaultLabels = { "APP使用", "购物流程", "账号问题", "发货问题", "质量问题",
				"售后问题", "支付问题", "其他" };
		// A null or empty stored list is filled with the eight built-in labels, so the grid below
		// always has at least one row.
		if (labels == null || labels.size() < 1) {// 新建一个默认的
			if (labels == null)
				labels = new ArrayList<String>();
			for (String string : defaultLabels) {
				labels.add(string);
			}
		}
		tagsLayout = (LinearLayout) this.findViewById(R.id.layout_feedback_tags);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Rows are the label count divided by 3, rounded up. With 8 labels, 8 % 3 = 2, so 8 / 3 +
		// 1 = 3 rows. The last row holds labels 6 and 7 and one placeholder.
		int rowCount = 0; // 标签的行数
		if (labels.size() % 3 == 0)
			rowCount = labels.size() / 3;
		else
			// 不整除一行里面只有1个或者2个标签
			rowCount = labels.size() / 3 + 1;
		int columnCount = 3;

		LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT); // 垂直线性布局参数把高度设置成自适应
		LayoutParams columnParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);// 水平方向的参数设置水平均分
		// Weight 1 on every cell shares the row width equally among the three cells, while the
		// spacers keep their fixed 5 px.
		columnParams.weight = 1;
		// 用来填充间隔，不带有边框的填充View
		LayoutParams internParams2 = new LayoutParams(5, LayoutParams.WRAP_CONTENT);

		// A 5 px tall spacer is placed between rows.
		LayoutParams internParams = new LayoutParams(LayoutParams.MATCH_PARENT, 5);

		FeedbackLabelSelectListener listener = new FeedbackLabelSelectListener(this);
		if (tagsLayout != null) {
			for (int pos_row = 0; pos_row < rowCount; pos_row++) {
				// 这是一个需要包含item的列表行
				LinearLayout rowLinearLayout = new LinearLayout(this);
				rowLinearLayout.setGravity(Gravity.CENTER); // 内容居中
				rowLinearLayout.setLayoutParams(rowParams);
				tagsLayout.addView(rowLinearLayout);
				for (int pos_column = 0; pos_column < columnCount; pos_column++) {
					// The row-major index maps row 2, column 1 to label 7.
					int index = pos_row * columnCount + pos_column;
					if (index < labels.size()) {
						// 布局中每个格子显示的标签
						String grid_title = labels.get(index);
						View oneItemView = inflater.inflate(
								R.layout.item_goods_report_gridview, null);
						// The label text is kept as the view's tag, and the same listener instance
						// is attached to every cell.
						oneItemView.setTag(grid_title);
						oneItemView.setLayoutParams(columnParams);
						oneItemView.setOnClickListener(listener);
						rowLinearLayout.addView(oneItemView); // 把标签加入当前行
						TextView item_title = (TextView) ViewFinder.find(oneItemView, R.id.text_report_tag);
						item_title.setText(grid_title);
						// Spacers go after columns 0 and 1 only, so each row reads cell, spacer,
						// cell, spacer, cell.
						if (pos_column < columnCount - 1) {
							// 每一行需要插入columnCount-1个水平填充位
							LinearLayout fillLinearLayout = new LinearLayout(
									this);
							fillLinearLayout.setLayoutParams(internParams2);
							rowLinearLayout.addView(fillLinearLayout);
						}
					} else {
						// 因为不整除把没有具体内容的位置填充成空白View
						View emptyItemView = inflater.inflate(
								R.layout.item_goods_report_gridview, null);
						// A placeholder keeps the same weight so partial rows stay aligned. It is
						// transparent, not clickable, and its title is invisible.
						emptyItemView.setLayoutParams(columnParams);
						emptyItemView.setOnClickListener(listener);
						emptyItemView.setBackgroundColor(0x00000000);
						emptyItemView.setClickable(false);
						rowLinearLayout.addView(emptyItemView); // 把空白View加入当前行
						TextView item_title = (TextView) ViewFinder.find(emptyItemView, R.id.text_report_tag);
						item_title.setVisibility(View.INVISIBLE);
						// Every empty slot gets a placeholder, with the same spacers as real cells.
						if (pos_column < columnCount - 1) {
							LinearLayout fillLinearLayout = new LinearLayout(
									this);
							fillLinearLayout.setLayoutParams(internParams2);
							rowLinearLayout.addView(fillLinearLayout);
						}
					}
				}
				// Row spacers go between rows only, giving rowCount - 1 of them.
				if (pos_row < rowCount - 1) {
					// 在每两行中间插入一个水平填充布局
					LinearLayout fillLinearLayout = new LinearLayout(this);
					fillLinearLayout.setLayoutParams(internParams);
					tagsLayout.addView(fillLinearLayout);
				}
			}
		}
	}

	// ----------------## 以上是 动态初始化标签 ##----------------------

	/**
	 * 说明：提交意见反馈
	 * 
	 * @param type
	 *            反馈种类
	 * @param contact
	 *            电话号或邮箱
	 * @param content
	 *            反馈内容
	 */
	public void submitFeedback(final String type, final String contact,
			final String content) {
		// Content goes first here, although the method takes type first. The report also carries
		// the device model, the version code as a string and the version name.
		ApiClient.createReport(content, type, contact,
				DeviceInfoUtils.getModel(), AppInfo2.getVersionCode(this) + "",
				AppInfo2.getVersionName(this), new FeedbackResponseCallback(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}
}
