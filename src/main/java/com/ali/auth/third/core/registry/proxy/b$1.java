/*
 * Forwards each call on a dynamic proxy to an object looked up again on every call through c.a.a
 * with the stored class and map. On a null lookup it logs Message code 17 with the class name and
 * map text, using an empty string for a null map, and returns null; otherwise it invokes the same
 * method and arguments on that object.
 */
package com.ali.auth.third.core.registry.proxy;

import com.ali.auth.third.core.message.Message;
import com.ali.auth.third.core.trace.SDKLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

class b$1 implements InvocationHandler {

    final b_2 c;
    final Class a;
    final Map b;

    b$1(b_2 registry, Class serviceClass, Map params){
        this.c = registry;
        this.a = serviceClass;
        this.b = params;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object obj = this.c.a.a(this.a,this.b);
        if (obj == null) {
            SDKLogger.e("kernel", Message.create(17, new Object[]{this.a.getName(), this.b == null ? "" : this.b.toString()}).toString());
            return null;
        } else {
            return method.invoke(obj, args);
        }
    }

}
