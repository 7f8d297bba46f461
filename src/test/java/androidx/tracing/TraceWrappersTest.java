/*
 * Calls each static method of Trace$$ExternalSyntheticApiModelOutline0 once under Robolectric and
 * asserts the one result it can observe: a non-null built object, a class loader parented on the
 * given one, a file path echoed back, a keyboard-navigation-cluster flag and an audio focus type.
 * The last three calls have no assertion and pass as long as they return without throwing.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.material.appbar.AppBarLayout;
import com.unity3d.services.ads.video.VideoPlayerView;

import dalvik.system.DelegateLastClassLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TraceWrappersTest {

    @Test
    public void eachWrapperMakesItsOneCall() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.m().build());

        ClassLoader parent = getClass().getClassLoader();
        DelegateLastClassLoader loader = Trace$$ExternalSyntheticApiModelOutline0.m("/data/app/plugin.apk", parent);
        assertSame(parent, loader.getParent());

        assertEquals("/a", Trace$$ExternalSyntheticApiModelOutline0.m("/a").getFile());
        assertEquals("/b", Trace$$ExternalSyntheticApiModelOutline0.m_2("/b").getFile());

        // Material's AppBarLayout checks the context's theme when constructed, so the app theme is
        // applied to the context first.
        context.setTheme(com.priviro.mkalambabafarid.R.style.AppTheme);
        AppBarLayout appBar = new AppBarLayout(context);
        Trace$$ExternalSyntheticApiModelOutline0.m(appBar, true);
        assertTrue(appBar.isKeyboardNavigationCluster());

        VideoPlayerView video = new VideoPlayerView(context);
        Trace$$ExternalSyntheticApiModelOutline0.m(video, 0);
        // VideoView keeps the focus type in a private field with no getter, so it is read by
        // reflection.
        assertEquals(0, (int) ReflectionHelpers.getField(video, "mAudioFocusType"));

        Trace$$ExternalSyntheticApiModelOutline0.m_3();
        Trace$$ExternalSyntheticApiModelOutline0.m$1();
        Trace$$ExternalSyntheticApiModelOutline0.m$2();
    }
}
