/*
 * Runs one of eleven branches chosen by kind, each casting target to the owner type that branch
 * needs. The branches cover a load-more retry, item-click forwarding, edit-mode toggles, opening a
 * detail page from clipboard text, a live group password check, starting a search, player error
 * replay, hiding a network warning, and leaving fullscreen. Kind 7 does nothing. Outside kind 4,
 * whose errors are caught, a target of the wrong type fails with a ClassCastException at the cast.
 */
package com.lorretec;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;

import java.util.ArrayList;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;

/** Click listener shared by several owners; {@code kind} selects which handler runs. */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 9 pick their own case, and any other value, including negatives, runs the
     * title-view branch.
     */
    public final int kind;

    /**
     * Must match the type the chosen kind casts to, for example a BaseViewHolder for kind 1.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int position;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) obj;
                LoadMoreState loadMoreState = baseQuickAdapter.loadMoreState;
                int status = loadMoreState.status;
                // Only status 3 passes this test; the status is then set to 1 and the load-more
                // row is redrawn. Any other status leaves everything unchanged.
                if (status == 3 && status != 2) {
                    loadMoreState.status = 1;
                    baseQuickAdapter.notifyItemChanged(baseQuickAdapter.getLoadMoreViewPosition());
                }
                break;
            case 1:
                BaseViewHolder baseViewHolder = (BaseViewHolder) obj;
                BaseQuickAdapter baseQuickAdapter2 = baseViewHolder.adapter;
                // When the adapter has no item click listener, the click is dropped.
                OnItemClickListener listener = baseQuickAdapter2.onItemClickListener;
                if (listener != null) {
                    int layoutPosition = baseViewHolder.getLayoutPosition();
                    // headerOffset is 0, so a layout position of 4 is reported as 4. A negative
                    // value, such as RecyclerView.NO_POSITION (-1), is reported as 0.
                    int headerOffset = 0;
                    if (layoutPosition >= 0) {
                        int layoutPosition2 = baseViewHolder.getLayoutPosition();
                        position = headerOffset + layoutPosition2;
                        listener.onItemClick(baseQuickAdapter2, view, position);
                        break;
                    } else {
                        position = 0;
                        listener.onItemClick(baseQuickAdapter2, view, position);
                    }
                }
                break;
            case 2:
                CollectActivity collectActivity = (CollectActivity) obj;
                collectActivity.toggleEditMode();
                break;
            case 3:
                HistoryActivity historyActivity = (HistoryActivity) obj;
                historyActivity.toggleEditMode();
                break;
            case 4:
                // Opens the detail page for the id currently on the clipboard
                try {
                    // Any failure in this block, such as a clip item without text, is caught and
                    // the click then does nothing.
                    ClipboardManager clipboardManager = (ClipboardManager) ((PushActivity) obj).getSystemService(Context.CLIPBOARD_SERVICE);
                    // Requires a primary clip with at least one item; only item 0 is used, after
                    // trimming.
                    if (clipboardManager != null && clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                        String clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString().trim();
                        BaseActivity baseActivity = (PushActivity) obj;
                        BaseActivity activityContext = baseActivity.activityContext;
                        Intent intent = new Intent(activityContext, DetailActivity.class);
                        intent.putExtra("id", clipText);
                        intent.putExtra("sourceKey", "push_agent");
                        // With CLEAR_TOP, an existing DetailActivity in the task has the
                        // activities above it closed rather than a second copy stacked on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((PushActivity) obj).startActivity(intent);
                    }
                } catch (Throwable ignored) {
                }
                break;
            case 5:
                PasswordDialog passwordDialog = (PasswordDialog) obj;
                String password = passwordDialog.inputView.getText().toString().trim();
                // The input is trimmed, so a blank entry counts as empty; it is ignored and the
                // dialog stays open.
                if (!password.isEmpty()) {
                    GroupUnlockAction unlockAction = (GroupUnlockAction) passwordDialog.callback;
                    LivePlayActivity livePlayActivity = (LivePlayActivity) unlockAction.owner;
                    // The entry is stored before it is checked, so a wrong password is kept as
                    // well.
                    livePlayActivity.enteredPassword = password;
                    // The entry is accepted when it equals the group's own password or the value
                    // Validate.buildPassword builds from the first two password keys. On success
                    // the group index is remembered as unlocked and the channel is played.
                    if (password.equals(((LiveChannelGroup) livePlayActivity.channelGroups.get(unlockAction.groupIndex)).getGroupPassword()) || Validate.buildPassword(((LivePlayActivity) unlockAction.owner).getPasswordKeys()[0], ((LivePlayActivity) unlockAction.owner).getPasswordKeys()[1]).equals(password)) {
                        ((LivePlayActivity) unlockAction.owner).unlockedGroups.add(Integer.valueOf(unlockAction.groupIndex));
                        ((LivePlayActivity) unlockAction.owner).playChannel(unlockAction.groupIndex, unlockAction.channelIndex);
                    } else {
                        Toast.makeText(AppUtils.getApp(), "密码错误", Toast.LENGTH_SHORT).show();
                    }
                    // This runs whether the password was right or wrong. If the menu is visible, a
                    // hide is posted 5000 ms later.
                    if (((LivePlayActivity) unlockAction.owner).menuLayout.getVisibility() == View.VISIBLE) {
                        LivePlayActivity livePlayActivity2 = (LivePlayActivity) unlockAction.owner;
                        livePlayActivity2.handler.postDelayed(livePlayActivity2.hideMenuRunnable, 5000L);
                    }
                    // The dialog closes after any non-empty attempt.
                    passwordDialog.dismiss();
                }
                break;
            case 6:
                AppHelper.hideSoftInput(view);
                SearchPanel searchPanel = (SearchPanel) obj;
                String keyword = searchPanel.searchInput.getText().toString().trim();
                // isSearching is set and old results are cleared before the empty check, so an
                // empty keyword still empties the list and leaves isSearching true.
                searchPanel.isSearching = true;
                searchPanel.resultAdapter.setNewData(new ArrayList());
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(searchPanel.getContext(), "输入内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                searchPanel.loadingView.setVisibility(View.VISIBLE);
                searchPanel.contentView.setVisibility(View.GONE);
                searchPanel.keyword = keyword;
                SearchRequester searchRequester = searchPanel.searchRequester;
                // Every new search resets the page to 1 before requesting page 1.
                searchPanel.page = 1;
                searchRequester.search(1, keyword);
                break;
            case 7:
                break;
            case 8:
                ErrorView errorView = (ErrorView) obj;
                errorView.setVisibility(View.GONE);
                errorView.mControlWrapper.replay(false);
                break;
            case 9:
                PrepareView prepareView = (PrepareView) obj;
                prepareView.mNetWarning.setVisibility(View.GONE);
                // AnchorInfo is created lazily with double-checked locking on the class, then
                // enabled before playback starts.
                if (AnchorInfo.instance == null) {
                    synchronized (AnchorInfo.class) {
                        if (AnchorInfo.instance == null) {
                            AnchorInfo.instance = new AnchorInfo(0);
                        }
                    }
                }
                AnchorInfo.instance.enabled = true;
                prepareView.mControlWrapper.start();
                break;
            default:
                TitleView titleView = (TitleView) obj;
                Activity activity = CommonUtils.findActivity(titleView.getContext());
                // Acts only when an Activity is found and the player is fullscreen. The
                // orientation is forced to portrait first, and then fullscreen is left.
                if (activity != null && titleView.mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    titleView.mControlWrapper.stopFullScreen();
                }
                break;
        }
    }
}
