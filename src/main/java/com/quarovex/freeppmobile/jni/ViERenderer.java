package com.quarovex.freeppmobile.jni;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Holds the local (camera preview) and remote video views that FreePPJNI.setVideoDisplay is given.
 */
public class ViERenderer {
	private static SurfaceView g_localView;
	private static SurfaceView g_remoteView;

	public static void CreateLocalRenderer(Context context) {
		g_localView = new SurfaceView(context);
	}

	public static void CreateRemoteRenderer(Context context, boolean useOpenGL) {
		g_remoteView = new SurfaceView(context);
	}

	public static SurfaceView GetLocalView() {
		return g_localView;
	}

	public static SurfaceView GetRemoteView() {
		return g_remoteView;
	}
}
