// Stand-in for the ad SDK's banner positions.
package com.solrirex.racer.ads;

public enum AdBannerType {
	CENTER_BOTTOM
}
