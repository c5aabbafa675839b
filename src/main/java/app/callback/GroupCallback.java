/*
 * Receives the start of a group load, the parsed group list, a loaded group id and a selected
 * group id.
 */
package app.callback;

import javaBean.GroupListInfo;

public interface GroupCallback {
    void onLoadStart();

    void onGroupsLoaded(GroupListInfo result);

    void onGroupIdLoaded(String groupId);

    void onGroupSelected(String groupId);
}
