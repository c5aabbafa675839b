/*
 * Background thread that loads the locally cached ExpInfo and asks the service to request it only
 * when the loaded list is non-empty.
 */
package service;

import cache.ChildMenuRepository;

import javaBean.ExpInfo;

class ExpInfoThread extends Thread {
    final XgService service;

    ExpInfoThread(XgService s) {
        service  = s;
    }

    @Override
    public void run() {
        ChildMenuRepository cr = ChildMenuRepository.getInstance(service.getApplicationContext());
        ExpInfo expInfo = new ExpInfo();
        cr.loadExpInfo(expInfo);
        if (expInfo.getExpList().size() > 0) {
            service.requestExpInfo(expInfo);
        }
    }
}
