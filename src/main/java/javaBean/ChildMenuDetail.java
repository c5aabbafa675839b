package javaBean;

import org.litepal.crud.DataSupport;

/**
 * 子菜单（本地数据库）
 */
public class ChildMenuDetail extends DataSupport {
}
