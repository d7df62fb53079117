package com.github.tvbox.osc.bean;

/** The token service's answer to a refresh. */
public class AliBean {
    private String refresh_token;
    private String access_token;
    private String token_type;
    private String user_id;
    private String nick_name;

    /**
     * Only the refresh token has a getter; the other fields are not exposed.
     */
    public String getRefresh_token() {
        return refresh_token;
    }
}
