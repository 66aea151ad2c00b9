// Stand-in for the GT-I7500's camera device and its native library "galaxy": one opener at a time.
package net.quadatix.glowingpear;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A static holder lets one instance open at a time, and flash needs a prior start.
 */
@Implements(Lightbulb.class)
public class ShadowLightbulb {
	static ShadowLightbulb holder;
	String devname;
	boolean started;
	int flashed;

	@Implementation
	protected boolean open(String devname) {
		if (holder != null) return false;
		holder = this;
		this.devname = devname;
		return true;
	}

	@Implementation
	protected boolean start() {
		return started = holder == this;
	}

	@Implementation
	protected boolean flash(int duration) {
		if (started) flashed = duration;
		return started;
	}

	@Implementation
	protected boolean stop() {
		started = false;
		return true;
	}

	@Implementation
	protected boolean close() {
		if (holder == this) holder = null;
		return true;
	}
}
