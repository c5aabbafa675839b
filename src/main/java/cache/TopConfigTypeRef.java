package cache;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

import javaBean.TopConfigInfo;

/**
 * 顶部配置的解析类型
 */

final class TopConfigTypeRef extends TypeReference<HashMap<String, TopConfigInfo>> {
}
