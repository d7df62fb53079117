// Stand-in for dkplayer's exo player (ExoMediaPlayer): a plain player, no decoding or rendering.
package com.lorretec;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class ExoMediaPlayer extends AbstractPlayer {
    /**
     * Ignores the context, unlike dkplayer's ExoMediaPlayer, which keeps the application context.
     */
    public ExoMediaPlayer(Context context) {
    }
}
