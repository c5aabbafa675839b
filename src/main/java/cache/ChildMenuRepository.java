package cache;

import android.content.Context;

import java.util.ArrayList;

import javaBean.ChildMenuDetail;
import javaBean.ExpDetail;
import javaBean.ExpInfo;
import javaBean.MessageSystemDetail;

import org.litepal.crud.DataSupport;

/**
 * The local database rows: child menus, system messages and goods exposures. One instance; the
 * menus and messages are kept in memory once read.
 */
public class ChildMenuRepository {
    private static ChildMenuRepository instance;
    private ArrayList<ChildMenuDetail> childMenus;
    private ArrayList<MessageSystemDetail> messages;

    public static synchronized ChildMenuRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ChildMenuRepository();
        }
        return instance;
    }

    /**
     * Reads the menus and messages from the database again.
     */
    public synchronized void refresh() {
        childMenus = new ArrayList<>(DataSupport.findAll(ChildMenuDetail.class));
        messages = new ArrayList<>(DataSupport.findAll(MessageSystemDetail.class));
    }

    public synchronized ArrayList<ChildMenuDetail> getChildMenus() {
        if (childMenus == null) {
            refresh();
        }
        return childMenus;
    }

    public synchronized ArrayList<MessageSystemDetail> queryMessages() {
        if (messages == null) {
            refresh();
        }
        return messages;
    }

    /**
     * Inserts new exposures and updates the reported state of saved ones.
     */
    public synchronized void saveExpDetails(ArrayList<ExpDetail> details) {
        for (ExpDetail detail : details) {
            detail.save();
        }
    }

    /**
     * Fills the info with the exposures not reported yet.
     */
    public synchronized void loadExpInfo(ExpInfo info) {
        info.getExpList().addAll(DataSupport.where("state = ?", "0").find(ExpDetail.class));
    }
}
