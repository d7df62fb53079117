// Stand-in for BasePopup's popup window (PopupWindowProxy): a full-window PopupWindow that holds
// its place in the popup stack (entryHolder).
package razerdp.basepopup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorretec.PopupEntryHolder;

public class PopupWindowProxy extends PopupWindow {
    public final PopupEntryHolder entryHolder = new PopupEntryHolder();

    public PopupWindowProxy(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
