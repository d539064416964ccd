package com.feamber.util;

// The native game's entry points (libracing).
public class g {
	public static native boolean b(int key);

	public static native void f(int item, int result);

	public static native int i(int code);

	public static native void OnConsole(String name, String value);
}
