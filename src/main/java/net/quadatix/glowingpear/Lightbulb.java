/*
 * Loads a named native library once per process and exposes native calls to open a device node,
 * start, flash for a duration, stop and close.
 */
package net.quadatix.glowingpear;

public class Lightbulb {
	public Lightbulb(String libraryName) {
		if (!isLoaded) {
			// load the native library only once per process
			System.loadLibrary(libraryName);
			isLoaded = true;
		}
	}

	public native boolean open(String devname);
	public native boolean start();
	public native boolean flash(int duration);
	public native boolean stop();
	public native boolean close();
	
	/**
	 * Shared by all instances, so a later constructor call skips loading even when it passes a
	 * different library name.
	 */
	static boolean isLoaded = false;
}
