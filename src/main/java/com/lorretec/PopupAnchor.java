/*
 * Holds the per-popup state of a BasePopupWindow: anchor geometry, animations, layout listeners
 * and an int of behaviour flags. bindGlobalLayout registers layout listeners on the activity decor
 * view and the content view, and onLayoutChange forwards layout changes to touchHandler. setAnchor
 * and updatePosition record the anchor and push input, animation and touch settings to
 * popupWindowProxy. toggleVisibility either runs the show animation or finishes the dismiss, then
 * broadcasts the change through notifyListeners. dispatchTouch applies auto-dismiss and passes
 * touches through to the popup beneath.
 */
package com.lorretec;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import razerdp.basepopup.BasePopupWindow;
import razerdp.library.R;

public final class PopupAnchor implements PopupLayoutCallback {
    /**
     * Bit field: bindGlobalLayout sets 0x1, and toggleVisibility clears 0x1 and sets 0x2.
     */
    public int state = 0;
    public PopupState mode = PopupState.NORMAL;

    public BasePopupWindow popupWindow;
    /**
     * Receives layout changes from onLayoutChange; while it is null, those changes are dropped.
     */
    public PopupContentHandler touchHandler;
    /**
     * Weak keys, so a listener registered under an owner object goes away once that owner is
     * collected; null values are skipped by notifyListeners.
     */
    public WeakHashMap<Object, PopupListener> listeners;

    /**
     * Created from popupWindow.onCreateShowAnimation() on the first show and reused on later
     * shows.
     */
    public Animation showAnimation;
    public Animation animation;
    /**
     * Delay before updateTask runs after a show; it is also the fallback dismiss duration in
     * applyDuration.
     */
    public long animationDuration;
    /**
     * Set by the first toggleVisibility(true); afterwards onCreateShowAnimation() is not consulted
     * again, even if it returned null.
     */
    public boolean animationStarted;
    public boolean animating;
    /**
     * Fallback show duration that applyDuration writes when a timing's show duration is exactly 0.
     */
    public long customDuration;
    public int animationStyle;

    public Drawable background;
    public final long defaultAnimDuration = 350;

    public final int anchorGravity;
    public int hintGravity;
    public int offsetX;
    public AlphaAnimation alphaIn, alphaOut;

    // 核心布局属性
    public final AnchorAlignment defaultAlignment = AnchorAlignment.RELATIVE_TO_ANCHOR;
    public AnchorAlignment anchorAlignment = defaultAlignment;
    public ViewGroup.MarginLayoutParams marginParams;

    public final boolean enableFade;
    public final int softInputMode = PopupWindow.INPUT_METHOD_NEEDED;


    // 输入处理属性
    public final boolean enableAutoLocate = true;

    public final int shadowColor = 0x30000000;
    public final int maskColor = 0x10000000;
    /**
     * Posted on contentView after each show, delayed by animationDuration.
     */
    public DelayedTask updateTask = new DelayedTask(this, 23);

    // View层级管理
    public static final int contentRootId = R.id.base_popup_content_root;
    public PopupLayoutListener globalLayoutListener;

    // 锚点相关
    public PopupAnchorMode anchorMode = PopupAnchorMode.SCREEN;
    /**
     * Last anchor view and mode passed to setAnchor; updatePosition falls back to its view when
     * given null.
     */
    public AnchorInfo anchorInfo;

    // 坐标相关
    public final Rect anchorRect = new Rect();
    /**
     * Its non-empty sides decide what getAlignGravity returns.
     */
    public final Rect contentRect = new Rect();
    public int defaultGravity = contentRootId;
    /**
     * Safe insets of the display cutout, refreshed on each getCutoutGravity call.
     */
    public final Rect cutoutRect = new Rect();

    // Flag Bits
    private final static int FLAG_AUTO_DISMISS = 1 << 0;
    /**
     * FLAG_AUTO_DISMISS and FLAG_OUTSIDE_TOUCHABLE are tested against popupWindow.helper.flags in
     * dispatchTouch, not against this object's flags.
     */
    private final static int FLAG_OUTSIDE_TOUCHABLE = 1 << 1;
    /**
     * Read by isAutoLocate.
     */
    private final static int FLAG_LAYOUT_IN_SCREEN = 1 << 9;
    private final static int FLAG_LAYOUT_INSET_DECOR = 1 << 10;
    /**
     * When set, bindGlobalLayout returns before adding the content-view PopupLayoutWatcher.
     */
    private final static int FLAG_ON_ATTACHED_DONT_GO_ON = 1 << 22;
    private final static int FLAG_BLOCK_LOCATE_BECAUSE_OF_LAYOUT_CHANGE = 1 << 23;
    /**
     * Controls both touchable and focusable on the proxy in setAnchor.
     */
    private final static int FLAG_TOUCHABLE = 1 << 27;

    public boolean measured = false;
    /**
     * Behaviour bits tested against the FLAG_ constants above; toggleVisibility sets
     * FLAG_BLOCK_LOCATE_BECAUSE_OF_LAYOUT_CHANGE here when it starts a show animation.
     */
    public int flags = 151916733;

    /**
     * Both fade animations use the system short animation time, a decelerate interpolator, and
     * fill-after so the final alpha stays applied.
     */
    public PopupAnchor(BasePopupWindow popupWindow) {
        anchorGravity = Gravity.BOTTOM;
        background = new ColorDrawable(BasePopupWindow.DEFAULT_BACKGROUND_COLOR);
        hintGravity = Gravity.TOP;
        offsetX = 0;
        new HashMap<>();

        this.popupWindow = popupWindow;
        this.listeners = new WeakHashMap<>();
        alphaIn = new AlphaAnimation(0f, 1f);
        alphaOut = new AlphaAnimation(1f, 0f);
        this.alphaIn.setFillAfter(true);
        this.alphaIn.setInterpolator(new DecelerateInterpolator());
        this.alphaIn.setDuration(Resources.getSystem().getInteger(android.R.integer.config_shortAnimTime));
        this.enableFade = true;
        this.alphaOut.setFillAfter(true);
        this.alphaOut.setInterpolator(new DecelerateInterpolator());
        this.alphaOut.setDuration(Resources.getSystem().getInteger(android.R.integer.config_shortAnimTime));
    }

    public final void bindGlobalLayout() {
        state |= 0x1;
        // The decor-view listener is created only on the first call; later calls reuse the stored
        // one.
        if (globalLayoutListener == null) {
            final Activity topActivity = popupWindow.activity;
            WindowCallback windowCallback = new WindowCallback(PopupAnchor.this);
            PopupLayoutListener listener;
            if (topActivity != null) {
                View decorView = topActivity.getWindow().getDecorView();
                listener = new PopupLayoutListener(decorView, windowCallback);
                // Observer errors are logged rather than thrown, so a failed registration still
                // stores the listener.
                try {
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                } catch (Exception e) {
                    PopupLog.error("BasePopup", e);
                }
            } else {
                listener = null;
            }
            globalLayoutListener = listener;
        }
        // This dereferences activity without a check, so a non-null activity is required here; the
        // null branch above only leaves globalLayoutListener null.
        View decorView = popupWindow.activity.getWindow().getDecorView();
        try {
            // Removing before adding keeps one registration of the listener however often this
            // method runs.
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        } catch (Exception e) {
            PopupLog.error("BasePopup", e);
        }
        if ((flags & FLAG_ON_ATTACHED_DONT_GO_ON) != 0) {
            return;
        }
        // Unlike the decor listener, a new PopupLayoutWatcher is created and added on each call
        // that reaches this line.
        popupWindow.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutWatcher(PopupAnchor.this));
    }

    /**
     * Passes the layout rectangle and keyboard visibility straight to touchHandler when one is
     * set.
     */
    @Override
    public final void onLayoutChange(Rect r, boolean keyboardVisible) {
        if (touchHandler != null) {
            touchHandler.onLayoutChange(r, keyboardVisible);
        }
    }

    /**
     * Clears state bit 0x1, sets 0x2, and broadcasts what=2 with arg1 1 for show and 0 for hide. A
     * show is ignored while FLAG_BLOCK_LOCATE_BECAUSE_OF_LAYOUT_CHANGE is set: an animated show
     * sets that bit, and updateTask clears it when the animation is over.
     */
    public final void toggleVisibility(boolean show) {
        if (popupWindow == null || popupWindow.contentView == null || (show && (flags & FLAG_BLOCK_LOCATE_BECAUSE_OF_LAYOUT_CHANGE) != 0)) {
            return;
        }


        this.state &= ~0x1;
        this.state |= 0x2;

        Message msg = Message.obtain();
        msg.what = 2;


        if (show) {

            int width = popupWindow.contentView.getWidth();
            int height = popupWindow.contentView.getHeight();

            // The show animation is fetched once from onCreateShowAnimation(); a negative duration is
            // stored as 0.
            if (!animationStarted) {
                if (showAnimation == null) {
                    showAnimation = popupWindow.onCreateShowAnimation();
                    if (showAnimation != null) {
                        long duration = showAnimation.getDuration();

                        // 初始化默认动画时长
                        if (duration >= 0) {
                            this.animationDuration = duration;
                        } else {
                            this.animationDuration = 0;
                        }
                        // With a null argument, applyDuration returns without changing anything.
                        applyDuration(null);
                    }
                }
            }

            animationStarted = true;
            Animation animation = showAnimation;
            if (animation != null) {
                // Cancelling first stops any still-running pass of the same Animation object
                // before it is started again.
                animation.cancel();
                popupWindow.contentView.startAnimation(animation);
                flags |= FLAG_BLOCK_LOCATE_BECAUSE_OF_LAYOUT_CHANGE;
            }

            msg.arg1 = 1;
            popupWindow.contentView.removeCallbacks(updateTask);
            // Removing first keeps at most one updateTask pending. For example, a 300 ms show
            // animation schedules it 300 ms later; with animationDuration 0 it runs on the next
            // pass of the message loop.
            popupWindow.contentView.postDelayed(updateTask, Math.max(animationDuration, 0L));
        } else {
            //不做动画处理并向外抛出状态，直接完成
            msg.arg1 = 0;
            popupWindow.finishDismiss();
        }
        // In both cases the popup's entry in PopupManager.records, keyed by its string form, is
        // removed and released before the listeners are told.
        ReleaseHelper.release(PopupManager.records.remove(String.valueOf(popupWindow)));
        notifyListeners(msg);
    }

    /**
     * 触摸事件分发处理
     */
    public final void dispatchTouch(MotionEvent event, boolean isRelativeLayout) {
        BasePopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) return;

        // An ACTION_UP with isRelativeLayout true dismisses an auto-dismiss popup, and the same
        // event may still be passed on below.
        boolean isAutoDismiss = (popupWindow.helper.flags & FLAG_AUTO_DISMISS) != 0;
        boolean isConsumedOutside = false;

        // 处理外部触摸事件
        if (isAutoDismiss && event.getAction() == MotionEvent.ACTION_UP && isRelativeLayout) {
            popupWindow.dismiss();
            isConsumedOutside = true;
        }

        // 处理穿透事件
        boolean isOutsideTouchable = (popupWindow.helper.flags & FLAG_OUTSIDE_TOUCHABLE) != 0;
        // Pass-through goes to the popup one below this one in the same stack; without one, it
        // goes to the root of anchorView, or else the activity decor.
        if (isOutsideTouchable) {
            // 查找当前弹窗在同一栈中的下层弹窗
            PopupEntry lowerPopup = null;
            PopupEntryHolder holder = popupWindow.popupWindowProxy.entryHolder;
            if (holder != null) {
                PopupEntry current = holder.entry;
                if (current != null) {
                    String key = PopupEntryStack.keyOf(current);
                    LinkedList stack;
                    int index;
                    // The entry just before the current one in its key's stack is the lower popup.
                    // For example, with the current popup at index 2, the entry at index 1 gets
                    // the touch; at index 0, or with no stack, lowerPopup stays null.
                    if (!TextUtils.isEmpty(key) && (stack = (LinkedList) PopupEntryStack.stacks.get(key)) != null
                            && (index = stack.indexOf(current) - 1) >= 0 && index < stack.size()) {
                        lowerPopup = (PopupEntry) stack.get(index);
                    }
                }
            }

            if (lowerPopup == null) {
                if (isConsumedOutside) {
                    // 通过修改 event 类型来阻止事件传递
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                if (popupWindow.anchorView != null) {
                    popupWindow.anchorView.getRootView().dispatchTouchEvent(event);
                } else {
                    popupWindow.activity.getWindow().getDecorView().getRootView()
                            .dispatchTouchEvent(event);
                }
            } else if (!isConsumedOutside) {
                // When a lower popup exists, a touch that already dismissed this popup is not
                // forwarded at all.
                PopupContentHandler handler = lowerPopup.contentHandler;
                if (handler != null) {
                    handler.dispatchTouchEvent(event);
                }
            }
        }
    }

    /**
     * On API 28 and later, refreshes cutoutRect from the decor view's root insets; below that, it
     * empties it. It then returns the first side with a positive safe inset, checked left, top,
     * right, bottom, or 0 when there is none. For example, insets (0, 80, 0, 0) give Gravity.TOP.
     * If reading the insets throws, the previous cutoutRect is kept and used.
     */
    public final int getCutoutGravity() {
        int gravity = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            this.cutoutRect.setEmpty();
        } else {
            try {
                DisplayCutout displayCutout = popupWindow.activity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                if (displayCutout == null) {
                    this.cutoutRect.setEmpty();
                } else {
                    this.cutoutRect.set(displayCutout.getSafeInsetLeft(),
                            displayCutout.getSafeInsetTop(),
                            displayCutout.getSafeInsetRight(),
                            displayCutout.getSafeInsetBottom());
                }
            } catch (Exception e) {
                PopupLog.error("BasePopup", e);
            }
        }
        int i = 0;
        while (true) {
            if (i >= 4) {
                return gravity;
            } else if (i == 0 && this.cutoutRect.left > 0) {
                return Gravity.LEFT;
            } else if (i == 1 && this.cutoutRect.top > 0) {
                return Gravity.TOP;
            } else if (i == 2 && this.cutoutRect.right > 0) {
                return Gravity.RIGHT;
            } else if (i != 3 || this.cutoutRect.bottom <= 0) {
                i++;
            } else {
                return Gravity.BOTTOM;
            }
        }
    }

    /**
     * A positive left gives RIGHT; otherwise a positive top gives BOTTOM; otherwise the result is
     * TOP when the rect is wider than tall and LEFT when not. An empty rect gives 0. For example,
     * (0, 0, 200, 100) gives TOP.
     */
    public final int getAlignGravity() {
        if (!this.contentRect.isEmpty()) {
            if (this.contentRect.left > 0) {
                return Gravity.RIGHT;
            }
            if (this.contentRect.top > 0) {
                return Gravity.BOTTOM;
            }
            if (this.contentRect.width() > this.contentRect.height()) {
                return Gravity.TOP;
            }
            return Gravity.LEFT;
        }
        return 0;
    }

    /**
     * Created on first use with match-parent width and wrap-content height; the same instance is
     * returned afterwards.
     */
    public final ViewGroup.MarginLayoutParams getMarginParams() {
        if (this.marginParams == null) {
            this.marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this.marginParams;
    }

    public final boolean isAutoLocate() {
        return (flags & FLAG_LAYOUT_IN_SCREEN) != 0;
    }

    public final void adjustForSoftInput() {
        // enableAutoLocate is a constant true, so FLAG_LAYOUT_INSET_DECOR alone decides whether
        // the activity is adjusted for the soft keyboard.
        if ((flags & FLAG_LAYOUT_INSET_DECOR) != 0 && enableAutoLocate) {
            ActivityUtils.adjustSoftInput(popupWindow.activity);
        }
    }

    /**
     * Mode becomes POSITION when updatePosition is true, otherwise RELATIVE_TO_ANCHOR with a view
     * and SCREEN without one. A view sets anchorRect to its on-screen bounds: a 100x40 view at
     * (20, 300) gives (20, 300, 120, 340). With no view, anchorRect is emptied except in POSITION
     * mode, which keeps the old rect. When the proxy exists, it then gets the soft input mode and
     * animation style, and FLAG_TOUCHABLE sets both its touchable and focusable states.
     */
    public final void setAnchor(View view, boolean updatePosition) {
        if (anchorInfo == null) {
            this.anchorInfo = new AnchorInfo(view, updatePosition);
        } else {
            this.anchorInfo.anchorView = view;
            this.anchorInfo.positionMode = updatePosition;
        }

        if (updatePosition) {
            anchorMode = PopupAnchorMode.POSITION;
        } else {
            anchorMode = view == null ? PopupAnchorMode.SCREEN : PopupAnchorMode.RELATIVE_TO_ANCHOR;
        }

        if (view == null) {
            if (anchorMode != PopupAnchorMode.POSITION) {
                anchorRect.setEmpty();
            }
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            anchorRect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }

        if (popupWindow != null && popupWindow.popupWindowProxy != null) {
            popupWindow.popupWindowProxy.setSoftInputMode(softInputMode);
            popupWindow.popupWindowProxy.setAnimationStyle(animationStyle);
            popupWindow.popupWindowProxy.setTouchable((flags & FLAG_TOUCHABLE) != 0);
            popupWindow.popupWindowProxy.setFocusable((flags & FLAG_TOUCHABLE) != 0);
        }
    }

    /**
     * 当PopupWindow属性更新时调用本方法同步更新。
     */
    public final void updatePosition(View anchor, boolean anchorCenter) {
        // Does nothing unless isShowing() is true and anchorDecorView is set; a null anchor falls
        // back to the last stored anchor view.
        if (!popupWindow.isShowing()) {
            return;
        }
        if (null == popupWindow.anchorDecorView) {
            return;
        }
        if (anchor == null) {
            if (anchorInfo != null) {
                anchor = (View) anchorInfo.anchorView;
            }
        }
        setAnchor(anchor, anchorCenter);
        popupWindow.popupWindowProxy.update();
    }

    /**
     * Fills in zero durations on the given timing: a show duration of 0 takes customDuration, and
     * a dismiss duration of 0 takes animationDuration, when those are positive. Negative durations
     * are treated locally as 500 and left unchanged. For example, dismissDuration 0 with
     * animationDuration 350 becomes 350, while dismissDuration -1 stays -1.
     */
    public final void applyDuration(AnimationTiming animationTiming) {
        if (animationTiming != null) {
            // 获取当前各类型动画的duration
            long showDuration = animationTiming.showDuration;

            // 判断show动画时长
            if (showDuration < 0) {
                showDuration = 500;
            }
            if (showDuration <= 0 && customDuration > 0) {
                animationTiming.showDuration = customDuration;
            }
            long dismissDuration = animationTiming.dismissDuration;

            if (dismissDuration < 0) {
                dismissDuration = 500;
            }

            if (dismissDuration <= 0 && animationDuration > 0) {
                animationTiming.dismissDuration = animationDuration;
            }
        }
    }

    /**
     * Delivers msg to each listener with a non-null value and drops messages with a negative what.
     * The entry set is iterated live, so onEvent must not add or remove listeners.
     */
    public final void notifyListeners(Message msg) {
        if (msg.what < 0) {
            return;
        }
        Set<Map.Entry<Object, PopupListener>> entries = listeners.entrySet();
        for (Map.Entry<Object, PopupListener> entry : entries) {
            if (entry.getValue() == null) {
                continue;
            }
            entry.getValue().onEvent(msg);
        }
    }

}
