/*
 * Routes m3u8 playback through a local proxy by packing the original URL and request headers into
 * URL-safe Base64 query parameters, and getPlayUrl reverses this so callers see the underlying
 * media URL. setUrl writes the proxy form, with a ".proxy_m3u8" marker and a "url=" parameter, and
 * getPlayUrl looks for those two markers to recover the address.
 */
package com.github.tvbox.osc.player

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import androidx.media3.common.util.UnstableApi
import com.lorretec.ActivityUtils
import com.lorretec.ExoMediaPlayer
import com.lorretec.LocalProxy
import com.lorretec.SiteRegistry
import com.github.tvbox.osc.util.js.JsUtil
import xyz.doikki.videoplayer.player.VideoView
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.regex.Matcher
import java.util.regex.Pattern

@UnstableApi
class MyVideoView : VideoView<ExoMediaPlayer?> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun getMediaPlayer(): ExoMediaPlayer? {
        return mMediaPlayer
    }

    override fun setUrl(path: String?, headers: HashMap<String?, String?>?, isVertical: Boolean) {
        var path = path
        // A null path becomes empty so the contains checks can run; an empty path skips the proxy
        // and reaches super as "".
        if (path == null) path = ""
        // m3u8 streams go through the local proxy so that ads can be filtered
        if (path.contains(".m3u8")
            && !path.startsWith("http://127.0.0.1") && ActivityUtils.get("exo_ads_forbid", true)
        ) {
            // Headers are flattened to key=value& pairs with only the values URL-encoded, e.g.
            // {Referer: "a b"} gives "Referer=a+b&".
            val headersStr = StringBuilder()
            if (headers != null) for (key in headers.keys) {
                try {
                    headersStr.append(key).append("=")
                        .append(URLEncoder.encode(headers.get(key), "utf-8")).append("&")
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException(e)
                }
            }
            // URL_SAFE and NO_WRAP keep the encoded value on one line and free of '+' and '/', so
            // it can sit in the query string as is.
            path = Base64.encodeToString(path.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
            path = LocalProxy.get().getAddress(true) + ".proxy_m3u8" +
                "?&url=" + path + "&headers=" + Base64.encodeToString(
                    headersStr.toString().toByteArray(),
                    Base64.URL_SAFE or Base64.NO_WRAP
                )
            super.setUrl(path, headers, isVertical)
        } else {
            super.setUrl(path, headers, isVertical)
        }
    }

    override fun getPlayUrl(): String? {
        var playUrl = super.getPlayUrl()
        if (playUrl == null || playUrl.isEmpty()) {
            return ""
        }
        if (playUrl.contains(".proxy_m3u8")) {
            val pattern: Pattern = Pattern.compile("url=([^&]+)")
            val matcher: Matcher = pattern.matcher(playUrl)
            if (matcher.find()) {
                playUrl = "url=" + JsUtil.decodeBase64(matcher.group(1))
            }
        }
        val m3u8Pattern: Pattern =
            Pattern.compile("url=(https?://[^&]*\\.(?:m3u8|avi|mkv|flv|mp3|m4a|aac))")
        val matcher: Matcher = m3u8Pattern.matcher(playUrl)
        return if (matcher.find()) {
            val w: String? = matcher.group(1)!!
            val wv: String
            // When SiteRegistry reports the matched URL as Base64, it gets one more pass through
            // decodeBase64.
            wv = if (SiteRegistry.get().isBase64Url(w)) {
                JsUtil.decodeBase64(w!!)
            } else {
                w!!
            }

            wv
        } else {
            playUrl
        }
    }
}
