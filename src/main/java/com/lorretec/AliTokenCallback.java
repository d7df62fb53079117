/*
 * Handles the reply to a token refresh request, and both callbacks clear the tokenRefreshing flag.
 * A 200 response whose JSON body yields a non-empty refresh token is saved under ali_token,
 * ali_user_bean and the PublicRefreshToken preference, and a RefreshEvent(26) is posted. Any other
 * success outcome shows a message and blanks both stored strings.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.AliBean;

import okhttp3.Response;

public final class AliTokenCallback extends ResponseCallback {
    @Override
    public final void onSuccess(HttpResult result) {
        boolean empty;
        boolean success = false;
        // The flag is cleared before any check, so every path through onSuccess ends the refresh.
        CommonUtils.tokenRefreshing = false;
        if (result != null) {
            Response response = result.rawResponse;
            // A null result, a null raw response or any code other than 200 is treated as failure.
            if (response != null && response.code() == 200) {
                success = true;
            }
        }
        if (!success) {
            ToastHelper.show("token错误，请重新输入");
            ActivityUtils.putString("ali_token", "");
            ActivityUtils.putString("ali_user_bean", "");
            return;
        }
        AliBean aliBean = (AliBean) JsonUtils.fromJson((String) result.body, AliBean.class);
        // A body that parses to null is handled the same way as a missing or empty token.
        String refresh_token = aliBean != null ? aliBean.getRefresh_token() : null;
        if (refresh_token != null && refresh_token.length() != 0) {
            empty = false;
        } else {
            empty = true;
        }
        if (!empty) {
            ToastHelper.show("token已刷新");
            ActivityUtils.putString("ali_token", aliBean != null && aliBean.getRefresh_token() != null ? aliBean.getRefresh_token() : "");
            ActivityUtils.putObject(aliBean, "ali_user_bean");
            EventDispatcher.getDefault().post(new RefreshEvent(26));
            // The token is also written to the store named after the package name plus
            // "_preferences".
            PreferenceStore.getInstance(AppHelper.getApplication().getPackageName() + "_preferences").put("PublicRefreshToken", aliBean != null ? aliBean.getRefresh_token() : null);
            return;
        }
        ToastHelper.show("没有获取到最新的tk");
        ActivityUtils.putString("ali_token", "");
        ActivityUtils.putString("ali_user_bean", "");
    }

    @Override
    public final void onError(HttpResult result) {
        // The error is only logged; the stored token values are left unchanged.
        LogUtils.logError(result.exception);
        CommonUtils.tokenRefreshing = false;
    }
}
