package com.lorretec;

import com.google.gson.Gson;

/** The JSON parser of a search run. */
public final class ParserProvider extends FunctionBase implements Function0 {
    public static final ParserProvider INSTANCE = new ParserProvider();

    public ParserProvider() {
        super(0);
    }

    @Override
    public final Gson invoke() {
        // A new Gson on every call; no parser is shared between runs.
        return new Gson();
    }
}
