/*
 * Holds the create-user reply as id, bc_pid and subway, each behind a plain getter and setter; all
 * stay null until set.
 */
package javaBean;

/**
 * 创建用户的返回
 */
public class UserCreateBean {
    private String id;
    private String bc_pid;
    private SubwayBeanInfo subway;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBc_pid() {
        return bc_pid;
    }

    public void setBc_pid(String bc_pid) {
        this.bc_pid = bc_pid;
    }

    public SubwayBeanInfo getSubway() {
        return subway;
    }

    public void setSubway(SubwayBeanInfo subway) {
        this.subway = subway;
    }

    /**
     * Empty subclass that adds nothing to ConfigInfo.SubwayEntity; it only gives this reply its
     * own type.
     */
    public static class SubwayBeanInfo extends ConfigInfo.SubwayEntity {
    }
}
