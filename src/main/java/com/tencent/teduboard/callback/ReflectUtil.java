package com.tencent.teduboard.callback;

import java.lang.reflect.Method;

/**
 * Looks classes and methods up by name.
 */
public class ReflectUtil {

    /**
     * @return the public method, or null when the class or method is not there
     */
    public static Method findMethod(String className, String methodName, Class<?>[] parameterTypes) {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
    }
}
