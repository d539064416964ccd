// Stand-in for the ad SDK's exit callback.
package com.solrirex.racer.ads.canvas.listener;

public interface OnExitListener {
	void onExitEvent();
}
