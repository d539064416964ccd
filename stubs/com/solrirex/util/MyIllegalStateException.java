// Stand-in for the billing helper's error: a call that needs a finished setup came before one.
package com.solrirex.util;

public class MyIllegalStateException extends Exception {
	public MyIllegalStateException(String message) {
		super(message);
	}
}
