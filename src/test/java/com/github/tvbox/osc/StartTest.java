/*
 * Checks that an activity started by its short name becomes the tracked top activity and shows its
 * push label, and that setting.* system properties reach the key-value store typed as a boolean or
 * a number.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    @Test
    public void startSettingsPutTrueFalseAsBooleanAndDigitsAsNumber() {
        System.setProperty("setting.t_flag", "false");
        System.setProperty("setting.t_port", "9978");
        try {
            AppHost.putSettings();
        } finally {
            System.clearProperty("setting.t_flag");
            System.clearProperty("setting.t_port");
        }
        assertFalse(ActivityUtils.get("t_flag", true));
        assertEquals(9978, (int) ActivityUtils.get("t_port", 0));
    }
}
