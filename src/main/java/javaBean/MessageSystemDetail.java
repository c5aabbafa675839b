package javaBean;

import org.litepal.crud.DataSupport;

/**
 * 系统消息（本地数据库）
 */
public class MessageSystemDetail extends DataSupport {
}
