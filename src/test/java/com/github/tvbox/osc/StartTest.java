package com.github.tvbox.osc;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.lorretec.ActivityUtils;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsAnActivityThroughTheManifestAndTracksIt() throws Exception {
        Activity activity = AppHost.start("PushActivity");
        assertSame(activity, ActivityUtils.getTopActivity());
        assertTrue(AppHost.texts(activity.getWindow().getDecorView(), new ArrayList<>()).contains("从剪贴板推送"));
    }
}
