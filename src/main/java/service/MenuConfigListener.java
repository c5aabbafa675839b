/*
 * Handles the main-menu configuration response: a successfully parsed config is stored on the
 * NineApplication instance and then announced with an "action.show.point" broadcast.
 */
package service;

import android.content.Intent;

import com.android.volley.Response;

import javaBean.MainMenuCfgInfo;

import manage.NineApplication;

import network.UrlBuilder;

import org.json.JSONObject;

import result.ParsedResponse;

class MenuConfigListener implements Response.Listener<JSONObject> {

    final XgService service;

    MenuConfigListener(XgService s){
        service = s;
    }
    @Override
    public void onResponse(JSONObject response) {
        ParsedResponse vo = UrlBuilder.parseMenuConfig(response.toString());
        // A null parse result or null data leaves the stored config untouched and sends no
        // broadcast.
        if(vo != null && vo.data != null){
            MainMenuCfgInfo menuCfgInfo = (MainMenuCfgInfo) vo.data;
            NineApplication app = ((NineApplication) service.getApplication());
            app.setMainMenuCfgInfo(menuCfgInfo);
            Intent intent = new Intent("action.show.point");
            service.sendBroadcast(intent);
        }
    }
}
