// Stand-in for BasePopup's BasePopupWindow, with the fields and methods PopupAnchor (its helper)
// and AttachStateListener reach: shows its content in a full-window PopupWindow over an activity,
// and dismisses it.
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.lorretec.AttachStateListener;
import com.lorretec.PopupAnchor;
import com.lorretec.PopupContentHandler;
import com.lorretec.PopupEntry;
import com.lorretec.PopupEntryHolder;
import com.lorretec.PopupEntryStack;

public class BasePopupWindow {
    /** The default mask colour. */
    public static int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#8f000000");

    /** The activity shown over. */
    public final Activity activity;
    /** The helper that holds layout, animation and touch state. */
    public final PopupAnchor helper;
    /** The window. */
    public final PopupWindowProxy popupWindowProxy;
    /** The content view. */
    public View contentView;
    /** The anchor view of the last show. */
    public View anchorView;
    /** The view shown over, while showing. */
    public View anchorDecorView;
    /** A show waits for its anchor view to be attached. */
    public boolean waitingForAnchor;

    private final PopupContentHandler contentHandler;

    public BasePopupWindow(Activity activity) {
        this.activity = activity;
        helper = new PopupAnchor(this);
        contentHandler = new PopupContentHandler(activity, helper);
        contentHandler.setBackground(helper.background);
        helper.touchHandler = contentHandler;
        popupWindowProxy = new PopupWindowProxy(contentHandler);
    }

    public void setContentView(View view) {
        contentView = view;
        contentHandler.removeAllViews();
        contentHandler.addView(view, helper.getMarginParams());
    }

    /** The show animation; none by default. */
    public Animation onCreateShowAnimation() {
        return null;
    }

    /** Whether it is showing. */
    public boolean isShowing() {
        return popupWindowProxy.isShowing();
    }

    /** Shows over the activity, placed by anchor (by position when positionMode). */
    public void showPopupWindow(View anchor, boolean positionMode) {
        anchorView = anchor;
        if (anchor != null && !anchor.isAttachedToWindow()) {
            waitingForAnchor = true;
            anchor.addOnAttachStateChangeListener(new AttachStateListener(this, anchor, positionMode));
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        helper.setAnchor(anchor, positionMode);
        popupWindowProxy.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        anchorDecorView = decorView;
        PopupEntry entry = new PopupEntry(String.valueOf(activity), contentHandler);
        popupWindowProxy.entryHolder.entry = entry;
        PopupEntryStack.push(entry);
        helper.bindGlobalLayout();
        helper.toggleVisibility(true);
    }

    /** Dismisses: the helper tells its listeners, then finishes with finishDismiss(). */
    public void dismiss() {
        if (isShowing()) {
            helper.toggleVisibility(false);
        }
    }

    /** Finishes a dismiss. */
    public void finishDismiss() {
        popupWindowProxy.dismiss();
        PopupEntryStack.remove(popupWindowProxy.entryHolder.entry);
        popupWindowProxy.entryHolder.entry = null;
        anchorDecorView = null;
    }
}
