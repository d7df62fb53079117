/*
 * Builds an about dialog from the dialog_about layout and fills its title1 text view with a notice
 * line and a changelog. The text is assembled piece by piece in a SpanBuilder, and the style flags
 * are changed between appends.
 */
package com.lorretec;

import android.app.Activity;
import android.widget.TextView;

import com.github.tvbox.osc.R;

public final class AboutDialog extends BaseBackupDialog {
    public AboutDialog(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        setContentView(R.layout.dialog_about);
        TextView textView = (TextView) findViewById(R.id.title1);
        SpanBuilder spanBuilder = new SpanBuilder(textView);
        spanBuilder.append("公众号【星河影视站】");
        spanBuilder.bold = true;
        // -65536 is 0xFFFF0000 as an ARGB int, which is the opaque red that Android's Color.RED
        // uses.
        spanBuilder.foregroundColor = -65536;
        spanBuilder.append("\n5.0.43更新日志:");
        spanBuilder.append("\n");
        spanBuilder.append("1.适配action\n2.适配media\n3.优化片尾逻辑\n4.修复瓜子站点不显示影片问题\n5.播放失败自动切播放器\n6.修复二次投屏无法播放问题\n7.优化大屏弹幕体验\n8.优化筛选体验，在影片海报墙页面，长按菜单键置顶，短按菜单键筛选(如果有筛选的话)，否则弹出站点选择框\n9.内置星河精选仓库线路\n");
        spanBuilder.create();
    }
}
