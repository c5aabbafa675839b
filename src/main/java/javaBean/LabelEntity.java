/*
 * Holds four independent integer badge flags for one product, each read and written through its
 * own getter and setter pair with no checking.
 */
package javaBean;

import java.io.Serializable;

/**
 * 商品角标，值为 1 时显示
 */
public class LabelEntity implements Serializable {
    /**
     * Unset flags stay at the int default 0; any other value, such as 2 or -1, is stored and
     * returned unchanged.
     */
    private int label_1;
    private int label_2;
    private int label_3;
    private int label_4;

    public int getLabel_1() {
        return label_1;
    }

    public void setLabel_1(int label_1) {
        this.label_1 = label_1;
    }

    public int getLabel_2() {
        return label_2;
    }

    public void setLabel_2(int label_2) {
        this.label_2 = label_2;
    }

    public int getLabel_3() {
        return label_3;
    }

    public void setLabel_3(int label_3) {
        this.label_3 = label_3;
    }

    public int getLabel_4() {
        return label_4;
    }

    public void setLabel_4(int label_4) {
        this.label_4 = label_4;
    }
}
