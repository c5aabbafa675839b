/*
 * Second tab group for the same three child menus, mirroring CommonFirstTabListener with the flags
 * reversed: it loads page 1 only while isVisibleFlag is true, then sets isFirstLoad false and
 * isVisibleFlag true.
 */
package fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xg.bjkjby.R;

import javaBean.HomepageMenuBean;

class CommonSecondTabListener implements RadioGroup.OnCheckedChangeListener {
  final CommonFragment commonFragment;

  final RadioButton firstRadio;

  final RadioButton secondRadio;

  CommonSecondTabListener(CommonFragment fragment, RadioButton rd1, RadioButton rb2) {
    commonFragment = fragment;
    firstRadio = rd1;
    secondRadio = rb2;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Each case reads child 0, 1 or 2 of the menu, so the menu needs at least as many children as
    // the position of the checked tab.
    commonFragment.currentPage = 1;
    switch (checkedId) {
      case R.id.rb_one:
        if (commonFragment.isVisibleFlag) {
          commonFragment.presenter.loadList(commonFragment.currentPage,
              ((HomepageMenuBean.ChildEntity) commonFragment.menuBean.getChild().get(0)).getId(), false);
        }
        // Clearing isFirstLoad before setChecked means a mirrored check that reaches the first tab
        // listener finds it false and does not load the page again.
        commonFragment.isFirstLoad = false;
        commonFragment.isVisibleFlag = true;
        firstRadio.setChecked(true);
        break;
      case R.id.rb_two:
        if (commonFragment.isVisibleFlag) {
          commonFragment.presenter.loadList(commonFragment.currentPage,
              ((HomepageMenuBean.ChildEntity) commonFragment.menuBean.getChild().get(1)).getId(), false);
        }
        commonFragment.isFirstLoad = false;
        commonFragment.isVisibleFlag = true;
        secondRadio.setChecked(true);
        break;
      case R.id.rb_three:
        if (commonFragment.isVisibleFlag) {
          commonFragment.presenter.loadList(commonFragment.currentPage,
              ((HomepageMenuBean.ChildEntity) commonFragment.menuBean.getChild().get(2)).getId(), false);
        }
        commonFragment.isFirstLoad = false;
        commonFragment.isVisibleFlag = true;
        secondRadio.setChecked(true);
    }
  }
}
