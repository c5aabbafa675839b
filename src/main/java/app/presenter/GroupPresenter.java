/*
 * Connects a GroupListLoader to a GroupListCallback for either a group menu or a homepage menu,
 * depending on which constructor was used. loadPage and searchCode start loader requests, and the
 * loader answers through the GroupCallback methods. Each answer is forwarded together with page
 * start, end or empty events.
 */
package app.presenter;

import android.app.Activity;

import app.callback.GroupCallback;
import app.callback.GroupListCallback;
import javaBean.GroupListInfo;
import javaBean.GroupMenuInfo;
import javaBean.HomepageMenuBean;
import app.listing.GroupListLoader;

public class GroupPresenter extends BasePresenter2 implements GroupCallback {
    private Activity activity;
    private GroupListCallback callback;
    private GroupMenuInfo groupMenu;
    private HomepageMenuBean menuBean;

    /**
     * Sets only groupMenu, so loadPage must then be called with isMainMenu false.
     */
    public GroupPresenter(Activity context, GroupMenuInfo groupType, GroupListCallback callback) {
        this.activity = context;
        this.callback = callback;
        this.groupMenu = groupType;
        this.loader = new GroupListLoader(context, this);
    }

    /**
     * Sets only menuBean, so loadPage must then be called with isMainMenu true; otherwise the
     * unset field is null and getId throws.
     */
    public GroupPresenter(Activity context, HomepageMenuBean groupMenu, GroupListCallback callback) {
        this.activity = context;
        this.callback = callback;
        this.menuBean = groupMenu;
        this.loader = new GroupListLoader(context, this);
    }

    public void loadPage(boolean isMainMenu, int sort, String price) {
        // isMainMenu also goes to the loader, so it has to agree with the constructor used.
        if (isMainMenu) {
            ((GroupListLoader) this.loader).loadGroupList(sort, String.valueOf(this.menuBean.getId()), isMainMenu, price);
        } else {
            ((GroupListLoader) this.loader).loadGroupList(sort, this.groupMenu.getId(), isMainMenu, price);
        }
    }

    public void searchCode(String authCode) {
        ((GroupListLoader) this.loader).requestLogin(authCode);
    }

    @Override
    public void onGroupsLoaded(GroupListInfo groups) {
        this.callback.onPageEnd();
        this.callback.onGroupsLoaded(groups);
    }

    @Override
    public void onLoadStart() {
        // Ends first and then starts, the reverse of ChannelPresenter and CouponPresenter.
        this.callback.onPageEnd();
        this.callback.onPageStart();
    }

    @Override
    public void onGroupIdLoaded(String groupId) {
        // onEmpty is signalled before the id is forwarded, as in onGroupSelected.
        this.callback.onEmpty();
        this.callback.onGroupIdLoaded(groupId);
    }

    @Override
    public void onGroupSelected(String groupId) {
        this.callback.onEmpty();
        this.callback.onGroupSelected(groupId);
    }
}
