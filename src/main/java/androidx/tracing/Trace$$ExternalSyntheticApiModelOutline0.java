/*
 * Static helpers that each build one object (a web tracing config builder, a class loader or a
 * file-system exception) or forward one setter call to a view, so callers need only a single
 * static call; three of them have empty bodies.
 */
package androidx.tracing;

import android.webkit.TracingConfig;

import com.google.android.material.appbar.AppBarLayout;
import com.unity3d.services.ads.video.VideoPlayerView;

import dalvik.system.DelegateLastClassLoader;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    /**
     * The returned loader looks up classes in the given path before asking its parent, the reverse
     * of the usual parent-first order.
     */
    public static /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static /* synthetic */ FileSystemException m(String str) {
        return new FileSystemException(str);
    }

    /**
     * Named m_2 because m(String) already takes the same single String parameter.
     */
    public static /* synthetic */ FileSystemLoopException m_2(String str) {
        return new FileSystemLoopException(str);
    }

    /**
     * Empty body, so calling it has no effect.
     */
    public static /* synthetic */ void m_3() {
    }

    public static /* synthetic */ void m(AppBarLayout appBarLayout, boolean z) {
        appBarLayout.setKeyboardNavigationCluster(z);
    }

    public static /* synthetic */ void m(VideoPlayerView videoPlayerView, int i) {
        videoPlayerView.setAudioFocusRequest(i);
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }
}
