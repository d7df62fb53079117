/*
 * Zero-argument factory whose shared instance yields a new, empty insertion-ordered map from site
 * key to video on each invoke.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.Movie;

import java.util.LinkedHashMap;

public final class VideoMapSupplier extends FunctionBase implements Function0 {
    public static final VideoMapSupplier INSTANCE = new VideoMapSupplier();

    public VideoMapSupplier() {
        super(0);
    }

    @Override
    public final LinkedHashMap<String, Movie.Video> invoke() {
        return new LinkedHashMap<>();
    }
}
