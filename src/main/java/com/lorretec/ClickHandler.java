/*
 * One click listener serves several screens: the which index given at construction decides how
 * target is cast and what a click does. Index 0 opens the backup dialog and 1 asks for
 * confirmation before deleting all history. Index 2 toggles live playback, 3 clears the saved
 * search history, 4 closes a bottom dialog, and any other index opens a text dialog for a
 * TextView. The target must have the type its index expects, or the cast throws
 * ClassCastException.
 */
package com.lorretec;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.SearchActivity;

import xyz.doikki.videocontroller.R;

public final class ClickHandler implements View.OnClickListener {
    public final int which;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.which;
        Object obj = this.target;
        switch (i) {
            case 0:
                BackUpActivity backUpActivity = (BackUpActivity) obj;
                KotlinUtils.checkNotNullParameter(backUpActivity, "this$0");
                new BackUpDialog(backUpActivity).show();
                return;
            case 1:
                HistoryActivity historyActivity = (HistoryActivity) obj;
                // The deletion itself is left to PositiveClickListener; the negative button gets
                // its own listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(historyActivity.mContext);
                builder.setPositiveButton("确定", new PositiveClickListener(historyActivity));
                builder.setNegativeButton("取消", new NegativeClickListener());
                builder.setTitle("确定要删除所有记录吗?");
                builder.create().show();
                return;
            case 2:
                LivePlayActivity livePlayActivity = (LivePlayActivity) obj;
                // Pausing also cancels the countdown timer and shows the play icon. Resuming
                // restarts the timer and shows the pause icon, so the button always shows the
                // action the next click will perform.
                if (livePlayActivity.videoView.isPlaying()) {
                    livePlayActivity.videoView.pause();
                    livePlayActivity.countDownTimer.cancel();
                    livePlayActivity.playPauseButton.setBackground(ContextCompat.getDrawable(livePlayActivity, R.drawable.dkplayer_ic_action_play_arrow));
                    return;
                }
                livePlayActivity.videoView.start();
                livePlayActivity.countDownTimer.start();
                livePlayActivity.playPauseButton.setBackground(ContextCompat.getDrawable(livePlayActivity, R.drawable.dkplayer_ic_action_pause));
                return;
            case 3:
                SearchActivity searchActivity = (SearchActivity) obj;
                // Clears both the stored preference and the adapter's in-memory list, then
                // refreshes the list so the cleared history disappears from view.
                PrefStore.delete("SEARCH_HISTORY");
                searchActivity.historyAdapter.items.clear();
                searchActivity.historyAdapter.notifyDataSetChanged();
                return;
            case 4:
                BottomDialog bottomDialog = (BottomDialog) obj;
                KotlinUtils.checkNotNullParameter(bottomDialog, "this$0");
                bottomDialog.dismiss();
                return;
            default:
                TextView textView = (TextView) obj;
                new TextViewDialog(textView).show();
                return;
        }
    }
}
