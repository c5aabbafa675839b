/*
 * Keeps the fragment's list in step with a three-button tab group: each checked button loads page
 * 1 for the matching child menu (index 0, 1 or 2) and then checks the matching button held by this
 * listener. It shares isFirstLoad and isVisibleFlag with CommonSecondTabListener, which reads and
 * sets them the other way round.
 */
package fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xg.bjkjby.R;

import javaBean.HomepageMenuBean;

class CommonFirstTabListener implements RadioGroup.OnCheckedChangeListener {
  final CommonFragment commonFragment;

  final RadioButton firstRadio;

  final RadioButton secondRadio;

  final RadioButton thirdRadio;

  CommonFirstTabListener(CommonFragment fragment, RadioButton rb1, RadioButton rb2,
      RadioButton rb3) {
    commonFragment = fragment;
    firstRadio = rb1;
    secondRadio = rb2;
    thirdRadio = rb3;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // The page resets to 1 on every change, even for an id outside the three cases.
    commonFragment.currentPage = 1;
    switch (checkedId) {
      case R.id.rb_one:
        // A load happens only while isFirstLoad is true; clearing isVisibleFlag before setChecked
        // means that, if the mirrored check reaches the second tab listener, that listener skips
        // its own load of the same page.
        if (commonFragment.isFirstLoad) {
          commonFragment.presenter.loadList(commonFragment.currentPage,
              ((HomepageMenuBean.ChildEntity) commonFragment.menuBean.getChild().get(0)).getId(), false);
        }
        commonFragment.isFirstLoad = true;
        commonFragment.isVisibleFlag = false;
        firstRadio.setChecked(true);
        break;
      case R.id.rb_two:
        if (commonFragment.isFirstLoad) {
          commonFragment.presenter.loadList(commonFragment.currentPage,
              ((HomepageMenuBean.ChildEntity) commonFragment.menuBean.getChild().get(1)).getId(), false);
        }
        commonFragment.isFirstLoad = true;
        commonFragment.isVisibleFlag = false;
        secondRadio.setChecked(true);
        break;
      case R.id.rb_three:
        if (commonFragment.isFirstLoad) {
          commonFragment.presenter.loadList(commonFragment.currentPage,
              ((HomepageMenuBean.ChildEntity) commonFragment.menuBean.getChild().get(2)).getId(), false);
        }
        commonFragment.isVisibleFlag = false;
        commonFragment.isFirstLoad = true;
        thirdRadio.setChecked(true);
        break;
    }
  }
}
