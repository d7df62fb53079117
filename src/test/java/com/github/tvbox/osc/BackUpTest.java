package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.lorretec.AboutDialog;
import com.lorretec.ActivityUtils;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackUpTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutDialogShowsTheTitleBoldAndRedThenThePlainChangeLog() throws Exception {
        AboutDialog dialog = new AboutDialog((BackUpActivity) AppHost.start("BackUpActivity"));
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.title1)).getText();
        int end = "公众号【星河影视站】".length();
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        ForegroundColorSpan[] color = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(end, text.getSpanEnd(bold[0]));
        assertEquals(0xFFFF0000, color[0].getForegroundColor());
        assertEquals(end, text.getSpanEnd(color[0]));
        assertEquals(1, color.length);
        assertTrue(text.toString().substring(end).startsWith("\n5.0.43更新日志:\n1.适配action"));
    }

    @Test
    public void webDavSessionComesUpWithTheStoredAccountOnly() throws Exception {
        BackUpActivity activity = (BackUpActivity) AppHost.start("BackUpActivity");
        idle();
        assertEquals("请手机影视仓扫码登录webDav", ShadowToast.getTextOfLatestToast());
        assertNull(activity.webDavUrl);
        String url = server.url("/dav/").toString();
        ActivityUtils.putString("WEB_DAV_ACCOUNT", "{\"name\":\"u\",\"url\":\"" + url + "\",\"pwd\":\"p\"}");
        activity = (BackUpActivity) AppHost.start("BackUpActivity");
        idle();
        assertEquals(url, activity.webDavUrl);
        assertEquals("WebDav已连接", ShadowToast.getTextOfLatestToast());
    }
}
