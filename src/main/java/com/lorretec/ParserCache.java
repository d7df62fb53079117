package com.lorretec;

import com.github.tvbox.osc.bean.AbsXml;

import java.util.LinkedHashMap;

/** Parsed answers of one search, by source key. */
public final class ParserCache extends LinkedHashMap<String, AbsXml> {
}
