/*
 * Delivers a parsed group list, a loaded or selected group id, and empty, page-start and page-end
 * signals.
 */
package app.callback;

import javaBean.GroupListInfo;

public interface GroupListCallback {
    void onGroupsLoaded(GroupListInfo list);

    void onGroupIdLoaded(String groupId);

    void onGroupSelected(String groupId);

    void onEmpty();

    void onPageStart();

    void onPageEnd();
}
