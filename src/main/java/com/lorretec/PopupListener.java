package com.lorretec;

import android.os.Message;

/** Hears a popup's events (what=2: shown when arg1 is 1, hidden when 0). */
public interface PopupListener {
    void onEvent(Message msg);
}
