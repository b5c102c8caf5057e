/*
 * Invokes a public static method by name, taking each argument's runtime class as the parameter
 * type. So an Integer argument matches only an Integer parameter, and args can hold no null.
 */
package com.melsalor.weather.util;

import java.lang.reflect.InvocationTargetException;

public class ReflectUtil {

    public static Object invokeStatic(
            Class clazz, String methodName, Object[] args)
            throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {

        Class[] argsClazz = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClazz[i] = args[i].getClass();
        }
        return clazz.getMethod(methodName, argsClazz).invoke(null, args);
    }
}
