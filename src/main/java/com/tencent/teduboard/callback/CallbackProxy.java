/*
 * Routes calls on a dynamic proxy to overridable hooks. invoke matches the called method by its
 * name, so onNewMessages, onSuccess and onError reach handleNewMessages, handleSuccess and
 * handleError. The bodies of those hooks do nothing here, so a subclass supplies the behaviour.
 * Arguments are type-checked before a hook runs, and any other method gets a placeholder result
 * chosen by its return type.
 */
package com.tencent.teduboard.callback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

public class CallbackProxy implements InvocationHandler {

    public String sessionId = null;

    public CallbackProxy() {
    }

    public CallbackProxy(String sessionId) {
        this.sessionId = sessionId;
    }

    public void handleSuccess() {

    }

    public void handleError(int errorCode, String errorMsg) {

    }

    public void handleNewMessages(List<Object> messages) {

    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().equals("onNewMessages")) {
            if (args.length > 0 && args[0] instanceof List) {
                handleNewMessages((List<Object>) args[0]);
            }
            // The proxied onNewMessages answers false whether or not the hook ran.
            return false;
        } else if (method.getName().equals("onSuccess")) {
            handleSuccess();
            return null;
        } else if (method.getName().equals("onError")) {
            // An onError call with too few arguments, or with other types, is dropped without
            // notice but still returns null.
            if (args.length >= 2 && args[0] instanceof Integer && args[1] instanceof String) {
                handleError((Integer) args[0], (String) args[1]);
            }
            return null;
        }

        // Default return values for any other proxied method
        if (String.class == method.getReturnType()) {
            return "";
        }
        // A boxed Integer return type gets 0 instead of null, like the primitive int below.
        if (method.getReturnType() == Integer.class) {
            return new Integer(0);
        }
        if (int.class == method.getReturnType()) {
            return 0;
        }
        if (boolean.class == method.getReturnType()) {
            return false;
        }

        return null;
    }
}
