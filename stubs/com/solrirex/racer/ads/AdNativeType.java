// Stand-in for the ad SDK's native ad shapes.
package com.solrirex.racer.ads;

public enum AdNativeType {
	LONG
}
