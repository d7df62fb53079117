package com.github.tvbox.osc.autochange;

import com.github.tvbox.osc.bean.AbsJson;
import com.google.gson.reflect.TypeToken;

/** Gson's type of a site's JSON answer. */
public final class AutoChangeParseManager$json$absJson$1 extends TypeToken<AbsJson> {
}
