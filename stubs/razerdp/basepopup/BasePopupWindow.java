// Stand-in for BasePopup's BasePopupWindow, with the fields and methods PopupAnchor (its helper,
// OooO0oO) and AttachStateListener reach: shows its content in a full-window PopupWindow over an
// activity, and dismisses it.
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
    public static int OooOOo0 = Color.parseColor("#8f000000");

    /** The activity shown over. */
    public final Activity OooO0oo;
    /** The helper that holds layout, animation and touch state. */
    public final PopupAnchor OooO0oO;
    /** The window. */
    public final PopupWindowProxy OooOO0O;
    /** The content view. */
    public View OooOOO0;
    /** The anchor view of the last show. */
    public View OooO0o0;
    /** The view shown over, while showing. */
    public View OooOO0o;
    /** A show waits for its anchor view to be attached. */
    public boolean OooOO0;

    private final PopupContentHandler contentHandler;

    public BasePopupWindow(Activity activity) {
        OooO0oo = activity;
        OooO0oO = new PopupAnchor(this);
        contentHandler = new PopupContentHandler(activity, OooO0oO);
        contentHandler.setBackground(OooO0oO.background);
        OooO0oO.touchHandler = contentHandler;
        OooOO0O = new PopupWindowProxy(contentHandler);
    }

    public void setContentView(View view) {
        OooOOO0 = view;
        contentHandler.removeAllViews();
        contentHandler.addView(view, OooO0oO.getMarginParams());
    }

    /** The show animation; none by default. */
    public Animation OooO0o0() {
        return null;
    }

    /** Whether it is showing. */
    public boolean OooO0Oo() {
        return OooOO0O.isShowing();
    }

    /** Shows over the activity, placed by anchor (by position when positionMode). */
    public void showPopupWindow(View anchor, boolean positionMode) {
        OooO0o0 = anchor;
        if (anchor != null && !anchor.isAttachedToWindow()) {
            OooOO0 = true;
            anchor.addOnAttachStateChangeListener(new AttachStateListener(this, anchor, positionMode));
            return;
        }
        View decorView = OooO0oo.getWindow().getDecorView();
        OooO0oO.setAnchor(anchor, positionMode);
        OooOO0O.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
        OooOO0o = decorView;
        PopupEntry entry = new PopupEntry(String.valueOf(OooO0oo), contentHandler);
        OooOO0O.OooO00o.entry = entry;
        PopupEntryStack.push(entry);
        OooO0oO.bindGlobalLayout();
        OooO0oO.toggleVisibility(true);
    }

    /** Dismisses: the helper tells its listeners, then finishes with OooOOo0(). */
    public void OooO0O0() {
        if (OooO0Oo()) {
            OooO0oO.toggleVisibility(false);
        }
    }

    /** Finishes a dismiss. */
    public void OooOOo0() {
        OooOO0O.dismiss();
        PopupEntryStack.remove(OooOO0O.OooO00o.entry);
        OooOO0O.OooO00o.entry = null;
        OooOO0o = null;
    }
}
