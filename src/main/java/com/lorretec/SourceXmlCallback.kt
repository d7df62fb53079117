/*
 * Handles the HTTP reply to a source request and passes the result to a SourceSearchManager. The
 * constructor picked sets mode: (sourceBean, handler, tag) gives 0, and (handler, sourceBean, tag)
 * gives 1. Both modes read the body as a string. In mode 1 that text goes straight to
 * searchSource. In mode 0, sources of type 0 have the XML turned into an AbsXml by XStream and
 * passed to collectVideos, while other types also go to searchSource. Errors are only logged.
 */
package com.lorretec

import com.github.tvbox.osc.bean.AbsXml
import com.github.tvbox.osc.bean.SourceBean
import com.thoughtworks.xstream.XStream
import com.thoughtworks.xstream.io.xml.DomDriver
import com.thoughtworks.xstream.security.NoTypePermission
import com.thoughtworks.xstream.security.NullPermission
import com.thoughtworks.xstream.security.PrimitiveTypePermission
import okhttp3.Response

class SourceXmlCallback : ResponseCallback {
    @JvmField
    val handler: SourceSearchManager
    @JvmField
    val sourceBean: SourceBean
    @JvmField
    val tag: String?
    @JvmField
    val mode: Int

    /**
     * Only the order of the arguments separates this constructor from the next one; this one sets
     * mode 0.
     */
    constructor(sourceBean: SourceBean, handler: SourceSearchManager, tag: String?) {
        mode = 0
        this.handler = handler
        this.sourceBean = sourceBean
        this.tag = tag
    }

    /**
     * Swapping the first two arguments picks mode 1.
     */
    constructor(handler: SourceSearchManager, sourceBean: SourceBean, tag: String?) {
        mode = 1
        this.handler = handler
        this.sourceBean = sourceBean
        this.tag = tag
    }

    override fun parseResponse(response: Response): String {
        return when (mode) {
            1 -> readBody(response)
            0 -> readBody(response)
            else -> readBody(response)
        }
    }

    public override fun onSuccess(response: HttpResult?) {
        when (mode) {
            1 -> {
                // The body is read with a safe call here, so a null response passes a null result
                // to searchSource.
                val result = response?.body as String?
                handler.searchSource(result, sourceBean, tag)
            }

            // In mode 0 only sources whose getType() is 0 take the XML path; the response must not
            // be null on either branch.
            0 -> if (sourceBean.getType() == 0) {
                var result = response!!.body as String?

                try {
                    // A fresh XStream is built on each success; NoTypePermission.NONE clears every
                    // permission, so only null, primitives, String, collections, maps and classes
                    // under com.github.tvbox.osc.bean can be created by fromXML.
                    var str = XStream(
                        DomDriver()
                    )
                    str.addPermission(NoTypePermission.NONE)
                    str.addPermission(NullPermission.NULL)
                    str.addPermission(PrimitiveTypePermission.PRIMITIVES)
                    str.allowTypes(arrayOf<Class<*>>(String::class.java))
                    str.allowTypeHierarchy(Collection::class.java)
                    str.allowTypeHierarchy(Map::class.java)
                    str.allowTypesByWildcard(arrayOf("com.github.tvbox.osc.bean.**"))
                    str.autodetectAnnotations(true)

                    // AbsXml's annotations supply the element-to-field mapping, and
                    // ignoreUnknownElements skips elements with no matching field instead of
                    // failing the parse.
                    str.processAnnotations(AbsXml::class.java)
                    str.ignoreUnknownElements()

                    // Empty numeric elements would fail to convert, so they are filled with 0
                    if (result != null && result.contains("<year></year>")) {
                        result = result.replace("<year></year>", "<year>0</year>")
                    }
                    // Same filling for state, e.g. "<state></state>" becomes "<state>0</state>"; a
                    // null body stays null.
                    val xml = if (result != null && result.contains("<state></state>")) {
                        result.replace("<state></state>", "<state>0</state>")
                    } else result
                    // Any exception during the parse or the cast ends the call silently, and
                    // collectVideos is not reached.
                    handler.collectVideos(str.fromXML(xml) as AbsXml, sourceBean.getKey(), tag)
                } catch (e: Exception) {
                }
            } else {
                val result = response!!.body as String?
                handler.searchSource(result, sourceBean, tag)
            }
        }
    }

    /**
     * Both modes log the exception the same way; any other mode value does nothing.
     */
    public override fun onError(response: HttpResult) {
        when (mode) {
            1 -> {
                LogUtils.logError(response.exception)
            }

            0 -> {
                LogUtils.logError(response.exception)
            }
        }
    }

    /**
     * Every mode reads the whole body as a string, which throws if the response has no body.
     */
    fun readBody(response: Response): String {
        return when (mode) {
            1 -> {
                response.body!!.string()
            }

            0 -> {
                response.body!!.string()
            }

            else -> {
                response.body!!.string()
            }
        }
    }
}
