// Stand-in for the ad SDK's video reward callback.
package com.solrirex.racer;

public interface RewardListener {
	void reward();
}
